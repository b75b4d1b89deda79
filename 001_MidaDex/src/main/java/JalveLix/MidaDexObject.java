/*
 * Holds the running app's shared state in static fields that any code can read: the current
 * callback, view, canvas, MIDlet, layout, GL handle, handler and thread. The Activity, GL surface
 * view and renderer are held through WeakReference, so their getters return null once the referent
 * has been collected.
 */
package JalveLix;

import MidaDex.purchase.paypalIab.HLIGoogleMarket;

import ElviVex.Views.Canvas;
import ElviVex.Views.MIDlet;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import javax.microedition.khronos.opengles.GL10;

import zenlavia.handfere.HLIRender;

public abstract class MidaDexObject extends HLObject {

    public static HLIRun curRun;
    public static View curView;
    public static Canvas curCanvas;
    public static MIDlet curMIDlet;

    public static WeakReference<Activity> m;
    public static WeakReference<HLIRender> render;
    public static WeakReference<GLSurfaceView> v;

    public static FrameLayout layout;
    public static HLIGoogleMarket googleMarket;
    public static GL10 gl;
    public static long maxMemory = (long) (32);
    public static boolean isSingleThread = true;
    public static boolean is240x320Game = false;
    public static Thread curThread;
    public static Handler handler;

    /**
     * Must run before m() is called. Until the fields m, v and render are assigned, m(), v() and
     * GetRender throw NullPointerException.
     */
    public static void SetM(Activity activity) {
        MidaDexObject.m = new WeakReference<Activity>(activity);
    }

    public static Activity m() {
        return MidaDexObject.m.get();
    }
    public static GLSurfaceView v() {
        return MidaDexObject.v.get();
    }

    public static HLIRender GetRender() {
        return render.get();
    }
}
