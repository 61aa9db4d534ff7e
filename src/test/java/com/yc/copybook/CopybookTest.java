/*
 * Robolectric tests that drive the app's screens against a local CopybookServer, started once for
 * the class on the port taken from the copybook.ip system property. launch opens the activity the
 * manifest names as launcher. click taps a view and then calls settle, which keeps idling the main
 * looper until the shared OkHttp client has no running calls. That way, callbacks posted from
 * network threads have run before the assertions. The tests cover tabs, the login sheet, SMS-code
 * login, browsing a calligrapher's works, collecting and saving a photo, and file download.
 */
package com.yc.copybook;

import android.app.*;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.yc.copybook.dialog.PhotoDialog;
import com.yc.copybook.entity.PhotoEntity;
import com.yc.copybook.http.*;
import com.yc.copybook.ui.LoginActivity;
import com.yc.copybook.util.JsonUtil;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.File;
import java.net.*;
import java.util.*;

import server.CopybookServer;

import static android.Manifest.permission.*;
import static android.os.Environment.*;
import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

@RunWith(RobolectricTestRunner.class)
public class CopybookTest {
    /**
     * ip must be a base URL with an explicit port and a trailing slash, since paths are appended
     * to it directly. photo is one calligrapher's first image, its name URL-encoded the way the
     * server's image files are named.
     */
    static final String ip = System.getProperty("copybook.ip"), photo = ip + "images/" + URLEncoder.encode("王羲之", UTF_8) + "-1.png";

    @BeforeClass
    public static void startServer() throws Exception {
        // The server runs in this JVM and keeps its static codes map across tests; main returns
        // once it has started listening.
        CopybookServer.main(new String[]{"" + URI.create(ip).getPort()});
    }

    /**
     * The launcher intent comes from the package manager, so the main activity class is not
     * hard-coded. setup() takes the activity through create, start and resume.
     */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    static void click(View view) throws Exception {
        view.performClick();
        settle();
    }

    /** Runs the main thread's work until the requests are answered. */
    static void settle() throws Exception {
        // The sleep gives enqueued calls time to start before runningCallsCount is checked.
        // Otherwise a call still being dispatched could read as zero and end the wait early.
        do {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        } while (OkHttpFileManager.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0);
        // One more idle runs whatever the last callbacks posted, such as toasts or rlv.post list
        // updates.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void tabShowsItsPageAndRepaintsTheTabs() throws Exception {
        Activity main = launch();
        TextView first = main.findViewById(R.id.tv_main_one), dictionary = main.findViewById(R.id.tv_main_zd);
        // The dictionary tab's top drawable is captured before the click, so a changed object
        // afterwards shows the tabs were repainted.
        Object plain = dictionary.getCompoundDrawables()[1];
        click(dictionary);
        // Page 1 is the dictionary tab's index among the tabs.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        assertEquals(main.getColor(R.color.main_color), dictionary.getCurrentTextColor());
        assertEquals(main.getColor(R.color.color_AAAAAA), first.getCurrentTextColor());
        assertNotSame(plain, dictionary.getCompoundDrawables()[1]);
    }

    @Test
    public void loginSheetCancelsOrOpensPhoneLogin() throws Exception {
        Activity main = launch();
        click(main.findViewById(R.id.tv_main_three));
        click(main.findViewById(R.id.tv_me_login));
        Dialog sheet = getLatestDialog();
        // Cancel must close the sheet. It is then reopened, because choosing phone login must both
        // close it and start LoginActivity.
        click(sheet.findViewById(R.id.iv_dialog_cancel));
        assertFalse(sheet.isShowing());
        click(main.findViewById(R.id.tv_me_login));
        click(getLatestDialog().findViewById(R.id.iv_login_sj));
        assertFalse(getLatestDialog().isShowing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneLogsInOnlyWithTheCodeTheServerSent() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView phone = login.findViewById(R.id.et_login_phone), code = login.findViewById(R.id.et_login_code);
        // With an empty phone, only the toast happens and no request is sent.
        click(login.findViewById(R.id.tv_login_code));
        assertEquals("请输入手机号", getTextOfLatestToast());
        phone.setText("13800000000");
        click(login.findViewById(R.id.tv_login_code));
        code.setText("000000");
        // The server's codes are 100000 + nextInt(900000), so they run from 100000 to 999999 and
        // "000000" can never match.
        click(login.findViewById(R.id.tv_login));
        assertEquals("验证码错误", getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // Reading the code straight from the server's map works only because the server shares
        // this JVM.
        code.setText(CopybookServer.codes.get("13800000000"));
        click(login.findViewById(R.id.tv_login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void pickedCalligrapherShowsTheirWorksAndATapOpensOne() throws Exception {
        Activity main = launch();
        click(main.findViewById(R.id.tv_main_zd));
        click(main.findViewById(R.id.tv_dictionary_penman));
        // Child 1 is the second calligrapher in the dialog's list, which is why the count is read
        // from index 1 of penmanEntities.
        click(((RecyclerView) getLatestDialog().findViewById(R.id.rlv_penman)).getChildAt(1));
        RecyclerView works = main.findViewById(R.id.rlv_dictionary);
        // Holds only if the server's image folder has exactly count files named for that
        // calligrapher.
        assertEquals(JsonUtil.penmanEntities.get(1).count, works.getChildCount());
        click(works.getChildAt(0));
        assertTrue(getLatestDialog() instanceof PhotoDialog);
    }

    @Test
    public void photoCollectPersistsAndDownloadSavesToTheAlbum() throws Exception {
        Activity main = launch();
        PhotoEntity entity = new PhotoEntity();
        entity.url = photo;
        new PhotoDialog(main).myShow(entity);
        click(getLatestDialog().findViewById(R.id.tv_photo_collect));
        // A fresh dialog must read the saved state, which shows the collect flag was persisted
        // rather than held in the first dialog.
        new PhotoDialog(main).myShow(entity);
        TextView collect = getLatestDialog().findViewById(R.id.tv_photo_collect);
        assertEquals("已收藏", collect.getText().toString());
        click(collect);
        assertEquals("收藏", collect.getText().toString());
        // The permissions are granted only here, just before the download tap, so the earlier
        // collect taps happen without them.
        shadowOf(main.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        click(getLatestDialog().findViewById(R.id.tv_photo_xz));
        assertEquals("已保存到相册。", getTextOfLatestToast());
        // The album file is named after the last path segment of photo, which is still
        // URL-encoded.
        assertTrue(new File(getExternalStoragePublicDirectory(DIRECTORY_PICTURES), new File(photo).getName()).isFile());
    }

    @Test
    public void downFileKeepsTheFileAndFailsOnAMissingOne() throws Exception {
        List<Object> events = new ArrayList<>();
        // Records true when progress reports done with current equal to total, true when success
        // leaves a real file, and the message on failure.
        BaseUpProgressCallBack callBack = new BaseUpProgressCallBack() {
            public void onRequestProgress(String tag, long current, long total, boolean done) {
                if (done) events.add(current == total);
            }

            public void success(Object path) {
                events.add(new File((String) path).isFile());
            }

            public void failed(String msg) {
                events.add(msg);
            }
        };
        OkHttpFileManager.getInstance().downFile(photo, "", callBack);
        settle();
        // No settle before the assert, so this second call must report success at once, with the
        // file already on disk. The expected three trues are progress-done and success from the
        // first call, plus success from this one.
        OkHttpFileManager.getInstance().downFile(photo, "", callBack);
        assertEquals(Arrays.asList(true, true, true), events);
        // The server answers a missing image with 404 and no body; the assert below expects the
        // failure as the fourth event, carrying the message it names.
        OkHttpFileManager.getInstance().downFile(ip + "images/missing.png", "", callBack);
        settle();
        assertEquals("", events.get(3));
    }
}
