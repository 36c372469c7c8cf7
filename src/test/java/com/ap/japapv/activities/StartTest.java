/*
 * Checks that the package's launcher entry resolves to LoginActivity, and that the login screen
 * loads a captcha image from the stubbed backend and shows a user-name hint.
 */
package com.ap.japapv.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.ap.japapv.AppTestSupport;
import com.ap.japapv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the launcher opens the login screen, which shows a captcha from the backend. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensLoginWithTheBackendsCaptcha() {
        // Called only to set up the stubbed backend before the login screen asks it for a captcha.
        AppTestSupport.backend();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        assertEquals(LoginActivity.class.getName(), launcher.activityInfo.name);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, main).setup().get();
        ImageView captcha = login.findViewById(R.id.imgCaptcha);
        // The captcha arrives asynchronously, so the test polls until the image view holds a
        // bitmap.
        AppTestSupport.await(() -> captcha.getDrawable() instanceof BitmapDrawable);

        Bitmap bitmap = ((BitmapDrawable) captcha.getDrawable()).getBitmap();
        assertNotNull(bitmap);
        // The decoded captcha must be exactly 180 by 60 pixels.
        assertEquals(180, bitmap.getWidth());
        assertEquals(60, bitmap.getHeight());
        assertNotNull(((EditText) login.findViewById(R.id.etUserName)).getHint());
    }
}
