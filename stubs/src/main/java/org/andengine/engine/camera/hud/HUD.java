package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/* AndEngine stand-in: no drawing. */
/** Its coordinates are the camera's own: 0,0 is the camera's bottom-left corner. */
public class HUD extends Scene {
}
