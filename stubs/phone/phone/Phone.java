/*
 * Stand-in for the phone's GPU and screen, under Robolectric. It does what Android's GL thread does for libGDX:
 * a GL that draws nothing, a 480x800 surface, a frame every ~16 ms, and touches and the back key on the view.
 */
package phone;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.yg.xmxx.AndroidLauncher;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import static org.robolectric.Shadows.shadowOf;

public class Phone {
    public static final int WIDTH = 480, HEIGHT = 800;

    private static final GL10 gl10 = noOpGL(GL10.class);
    private static AndroidLauncher launcher;
    private static AndroidGraphics graphics;

    /**
     * Starts AndroidLauncher as Android does, then brings up its GL surface: Game.create() runs. The game of the
     * launcher started before ends first (pause, dispose), as the GL thread ends it when an activity is destroyed.
     */
    public static AndroidLauncher start() {
        if (launcher != null) {
            launcher.getApplicationListener().pause();
            launcher.getApplicationListener().dispose();
        }
        // every track lasts an hour: no music ends and loops within a test
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(3600000, 0);
            }
        });
        launcher = Robolectric.setupActivity(AndroidLauncher.class);
        graphics = (AndroidGraphics) launcher.getGraphics();
        graphics.setGL20(noOpGL(GL20.class));
        graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
        frame();
        return launcher;
    }

    /** A finger down and up at (x, y) of the stage: origin bottom-left, as the game's setBounds. */
    public static void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Frames for this many seconds of game time. */
    public static void run(float seconds) {
        for (float t = 0; t < seconds; t += 0.016f) {
            frame();
        }
    }

    public static void back() {
        launcher.onBackPressed();
        frame();
    }

    private static void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, HEIGHT - y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
        frame();
    }

    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
        graphics.onDrawFrame(gl10);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A GL that draws nothing: ints 1, booleans true, strings empty; shaders compile and link with nothing active. */
    @SuppressWarnings("unchecked")
    private static <T> T noOpGL(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getName().startsWith("glGet") && method.getName().endsWith("iv")) {
                    IntBuffer params = (IntBuffer) args[args.length - 1];
                    int pname = (Integer) args[args.length - 2];
                    params.put(params.position(), pname == GL20.GL_ACTIVE_ATTRIBUTES || pname == GL20.GL_ACTIVE_UNIFORMS ? 0 : 1);
                }
                Class<?> result = method.getReturnType();
                if (result == int.class)
                    return 1;
                if (result == boolean.class)
                    return true;
                if (result == String.class)
                    return "";
                return null;
            }
        });
    }
}
