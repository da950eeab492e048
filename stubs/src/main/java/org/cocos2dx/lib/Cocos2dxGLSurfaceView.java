// Stand-in for the Cocos2d-x engine's GL view (the engine and its renderer are not rebuilt here): a plain
// GLSurfaceView that keeps whether multiple touches are enabled.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    private boolean mMultipleTouchEnabled = true;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    /**
     * Only stores the flag; touches reach no engine.
     */
    public void setMultipleTouchEnabled(boolean enabled) {
        mMultipleTouchEnabled = enabled;
    }
}
