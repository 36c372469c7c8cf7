/*
 * Part of the backend stand-in (see Backend), not the real server: the login endpoints. getCaptcha
 * draws random text into a PNG and remembers it under a new cipher; verifyOtp checks the typed text
 * against that cipher (one try each), looks the volunteer up by Aadhaar and issues an access token.
 */
package com.ap.japapv.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;

import javax.imageio.ImageIO;

final class LoginEndpoints {

    /** Letters and digits that can't be taken for one another (no 0/O, 1/I/L). */
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKMNPQRSTUVWXYZ23456789";

    private final Backend backend;
    private final SecureRandom random = new SecureRandom();

    private LoginEndpoints(Backend backend) {
        this.backend = backend;
    }

    static void register(Backend backend) {
        LoginEndpoints login = new LoginEndpoints(backend);
        backend.endpoints.put("getCaptcha", body -> login.getCaptcha());
        backend.endpoints.put("verifyOtp", login::verifyOtp);
    }

    private JsonObject getCaptcha() throws IOException {
        StringBuilder text = new StringBuilder();
        for (int i = 5 + random.nextInt(2); i > 0; i--) {
            text.append(CAPTCHA_CHARS.charAt(random.nextInt(CAPTCHA_CHARS.length())));
        }
        String cipher = UUID.randomUUID().toString();
        backend.captchas.put(cipher, text.toString());
        backend.lastCaptchaText = text.toString();

        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("captchaEncoded", Base64.getEncoder().encodeToString(png(text.toString())));
        answer.addProperty("captchaChiper", cipher);
        return answer;
    }

    /** The text in dark letters, each a little turned, over a few light lines. */
    private byte[] png(String text) throws IOException {
        BufferedImage image = new BufferedImage(180, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.LIGHT_GRAY);
        g.setStroke(new BasicStroke(2));
        for (int i = 0; i < 4; i++) {
            g.drawLine(0, random.nextInt(60), 180, random.nextInt(60));
        }
        g.setColor(new Color(20, 40, 120));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 32));
        for (int i = 0; i < text.length(); i++) {
            double angle = (random.nextDouble() - 0.5) * 0.5;
            int x = 12 + i * 27;
            g.rotate(angle, x, 40);
            g.drawString(String.valueOf(text.charAt(i)), x, 42);
            g.rotate(-angle, x, 40);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private JsonObject verifyOtp(JsonObject body) {
        String text = backend.captchas.remove(Backend.text(body, "captchaChiper"));
        if (text == null || !text.equalsIgnoreCase(Backend.text(body, "captchaData").trim())) {
            return Backend.answer(false, "Invalid captcha, please refresh and try again", null);
        }
        String uidNum = Backend.text(body, "userName").trim();
        JsonArray records = Backend.select(backend.table("volunteers"), "UID_NUM", uidNum);
        if (records.size() == 0) {
            return Backend.answer(false, "Aadhaar number is not registered as a volunteer", null);
        }
        JsonObject answer = Backend.answer(true, "Login successful", records);
        answer.addProperty("accessToken", backend.issueToken(uidNum));
        return answer;
    }
}
