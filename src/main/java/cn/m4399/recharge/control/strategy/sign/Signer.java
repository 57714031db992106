package cn.m4399.recharge.control.strategy.sign;

import cn.m4399.recharge.model.order.Order;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Base class for order signers. Subclasses choose which order fields form the text, and digest
 * turns that text into MD5 hex. createMark derives a mark from the uid and device id in the same
 * way, so different uids give different marks.
 */
public abstract class Signer {
    public abstract String sign(String orderId, Order order);

    public String createMark(String uid, String deviceId) {
        return digest(uid + "|" + deviceId);
    }

    protected static String digest(String text) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger with signum 1 reads the bytes as unsigned, and %032x pads with leading
            // zeros, so the result is always 32 lowercase hex characters.
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on every Java platform, so this line is not expected to
            // run.
            throw new IllegalStateException(e);
        }
    }
}
