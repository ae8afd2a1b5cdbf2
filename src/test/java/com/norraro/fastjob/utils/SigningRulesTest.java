package com.norraro.fastjob.utils;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class SigningRulesTest {
    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Test
    public void cellphoneIsElevenDigitsStartingWithOneAndThreeToNine() {
        for (String phone : new String[]{"13000000000", "19999999999"}) {
            assertTrue(phone, StringUtils.isCellphone(phone));
        }
        for (String phone : new String[]{null, "", "12999999999", "1300000000", "130000000000", "1300000000a", "23000000000"}) {
            assertFalse(phone, StringUtils.isCellphone(phone));
        }
    }

    @Test
    public void signsAreLowercaseHexMd5OfSortedPairsWithoutFilesAndOfPhonePlusTime() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("timestamp", "1700000000");
        params.put("page", 0);
        params.put("nonce", "aB3dE6");
        params.put("avatar", new File("head.png"));
        params.put("name", "张三");
        assertEquals(md5("name=张三&nonce=aB3dE6&page=0&timestamp=1700000000"), AppUtils.getSign(params));
        // This one's digest starts with "00": leading zeros are kept.
        assertEquals(md5("137000100001700000089"), AppUtils.getMD5Sign("13700010000", "1700000089"));
    }
}
