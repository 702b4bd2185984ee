// Backend stand-in: draws the image captcha of the stand-in server (digits as seven-segment bars,
// so no fonts are needed).
package com.weldadex.stub.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

class Captcha {

    /** Segments a..g of each digit. */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    static byte[] png(String digits) {
        BufferedImage img = new BufferedImage(24 * digits.length() + 8, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new Color(40, 70, 160));
        for (int i = 0; i < digits.length(); i++) {
            int m = SEGMENTS[digits.charAt(i) - '0'], x = 6 + 24 * i, y = 6;
            if ((m & 1) != 0) g.fillRect(x, y, 14, 3);
            if ((m & 2) != 0) g.fillRect(x + 12, y, 3, 14);
            if ((m & 4) != 0) g.fillRect(x + 12, y + 13, 3, 14);
            if ((m & 8) != 0) g.fillRect(x, y + 25, 14, 3);
            if ((m & 16) != 0) g.fillRect(x, y + 13, 3, 14);
            if ((m & 32) != 0) g.fillRect(x, y, 3, 14);
            if ((m & 64) != 0) g.fillRect(x, y + 12, 14, 3);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
