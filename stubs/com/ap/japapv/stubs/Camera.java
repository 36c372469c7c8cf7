/*
 * A stand-in for the device's camera app, not a camera: it answers a MediaStore.ACTION_IMAGE_CAPTURE
 * intent by writing a small placeholder JPEG (one solid colour) to the intent's EXTRA_OUTPUT uri,
 * and gives the result data intent that a run hands back to the activity with RESULT_OK.
 */
package com.ap.japapv.stubs;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public final class Camera {

    private Camera() {
    }

    /** Takes the "photo" that the capture intent asks for; returns the result's data intent. */
    public static Intent answer(Intent capture) throws IOException {
        if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(capture.getAction())) {
            throw new IllegalArgumentException("not an image capture: " + capture);
        }
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(70, 130, 180));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
            ImageIO.write(image, "jpg", out);
        }
        return new Intent().setData(output);
    }
}
