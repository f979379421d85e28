package org.andengine.engine.options.resolutionpolicy;

/* AndEngine stand-in: no drawing. */
/** The camera fills the whole view. */
public class FillResolutionPolicy {
}
