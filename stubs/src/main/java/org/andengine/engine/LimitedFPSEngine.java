package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

/* AndEngine stand-in: no drawing. */
public class LimitedFPSEngine extends Engine {
	public LimitedFPSEngine(EngineOptions options, int framesPerSecond) {
		super(options);
		// Stored only; nothing caps the frame rate here.
		this.framesPerSecond = framesPerSecond;
	}
}
