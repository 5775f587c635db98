/*
 * Represents a filter on inviteable users as a query map whose key is "filter", holding a type
 * string such as the friends constant. It also keeps a static routine that decodes char arrays two
 * chars at a time with four cipher keys. The static block sets those keys when the class loads,
 * before any decode can run.
 */
package com.dradatro.android.network.social.data.inviteableUser;

import com.dradatro.android.network.base.data.QueryMap;

import cipher.CharPairCipher;

public class InviteableUserFilter extends QueryMap {

    public static final String TYPE_FRIENDS = "friends";

    private static char decodeKeyA;
    private static char decodeKeyB;
    private static char decodeKeyC;
    private static char decodeKeyD;
    private static int decodeSeed;
    private static int decodeSeedIndex;

    private String type;

    static {
        initDecodeKeys();
        decodeSeed = 0;
        decodeSeedIndex = 1;
    }

    @Override
    protected String getKey() {
        // Returned to the QueryMap base as this filter's key.
        return "filter";
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        // Stored as given with no check, so null is kept.
        this.type = type;
    }

    // Decodes the input two chars at a time; the first decoded char holds the length of the result.
    private static String decodeString(char[] encoded) {
        char[] decoded = new char[encoded.length];
        int i = 0;
        char[] pair = new char[2];
        // Each step reads encoded[i + 1], so the input must have an even length or the last read
        // throws ArrayIndexOutOfBoundsException.
        while (i < encoded.length) {
            decodeSeedIndex = (decodeSeed + 43) % 128;
            pair[0] = encoded[i];
            pair[1] = encoded[i + 1];
            // Decodes the pair in place, then copies it back to the same offsets.
            CharPairCipher.decode(pair, decodeKeyA, decodeKeyB, decodeKeyC, decodeKeyD);
            decoded[i] = pair[0];
            decoded[i + 1] = pair[1];
            i += 2;
            decodeSeedIndex = (decodeSeed + 65) % 128;
        }
        // For example, a decoded length of 3 yields decoded[1] to decoded[3]; a length beyond the
        // array throws StringIndexOutOfBoundsException.
        return new String(decoded, 1, decoded[0]);
    }

    static void initDecodeKeys() {
        decodeKeyC = (char) 27770;
        decodeKeyB = (char) 58625;
        decodeKeyD = (char) 32875;
        decodeKeyA = (char) 42262;
    }
}
