package com.bravivo.tuyida;

import com.bravivo.tuyida.device.Phone;
import com.bravivo.tuyida.server.ReplacementServer;
import com.bravivo.tuyida.ui.main.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;

import static org.junit.Assert.assertTrue;

/**
 * Runs the app as the start command does: the replacement server on 127.0.0.1, the app's server setting pointed
 * at it, and the phone stand-in launching the app from its launcher. Each test drives it with the start's commands.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class PhoneTest {

    protected static ReplacementServer server;

    protected Phone phone;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private int logMark;

    @BeforeClass
    public static void startServer() {
        server = ReplacementServer.start(0);
        // Discards the server's own log lines so only the app's output is collected.
        server.setLog(line -> { });
        // Set before any launch, so the app reaches this server and not its default one.
        System.setProperty("tuyida.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void launch() throws UnsupportedEncodingException {
        // Autoflush is on, so printed() sees each line as soon as it is written.
        phone = new Phone(new PrintStream(log, true, "UTF-8"));
        phone.launch();
        // The splash counts down in real time.
        for (int i = 0; i < 50 && !(phone.top() instanceof MainActivity); i++) {
            phone.waitFor(0.1);
        }
    }

    @After
    public void close() {
        phone.close();
    }

    /** Runs the commands, one a line, and returns the screen after the last. */
    protected String run(String... commands) {
        for (String command : commands) {
            phone.run(command);
        }
        return phone.screen();
    }

    /** What was printed since the last call (screens, toasts). */
    protected String printed() {
        String all;
        try {
            all = log.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        // logMark is a character offset into the whole log, so each call returns only what came
        // after the previous call.
        String since = all.substring(logMark);
        logMark = all.length();
        return since;
    }

    protected void assertShows(String screen, String... texts) {
        for (String text : texts) {
            assertTrue("expected \"" + text + "\" in:\n" + screen, screen.contains(text));
        }
    }

    /** Logs in the seeded user through the login screen, from the 我的 tab. */
    protected void login(String account, String password) {
        run("tap 我的", "tap iv_avatar", "type et_account " + account, "type et_pwd " + password, "tap btn_login");
    }
}
