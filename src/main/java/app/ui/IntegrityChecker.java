/*
 * Checks whether a byte array computed at run time matches four expected ints, and reports the
 * outcome by flipping bits of an int the caller supplies. checkIntegrityCode supplies the fixed
 * ints, and checkValues packs them into an IntBuffer for checkBuffer. checkBuffer follows a chain
 * of reflective steps starting from the Context: two no-argument calls, a call taking (String,
 * int), and a field read that gives an array. Then, for each element, it calls a static factory, a
 * no-argument getter and a byte[]-to-byte[] call. Every class, method and field name comes from
 * decodeString, which rebuilds it from the shared table, seed and a start offset. The static
 * counters stateA and stateB are rewritten throughout both methods, but every branch on their
 * parity, traced case by case, leads to the same result.
 */
package app.ui;

import android.content.Context;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

/**
 * Every member is static, so instances carry no state. The only mutable data are the static fields
 * seed, stateA and stateB, which every call shares.
 */
public class IntegrityChecker {
    /**
     * Source for every reflective name. For a name of n characters, decodeString reads
     * table[offset + 5] through table[offset + n + 3], so each call uses its own slice. Nothing in
     * the class writes to the array. Editing an entry changes every name whose slice covers it,
     * and the matching forName, getMethod or getField call then fails into the failure result.
     */
    private static final byte[] table = {34, -47, 44, -116, -16, 7, -17, 0, 3, 2, 51, -56, -15, -2, -9, 12, -12, -9, 67, -24, -47, -2, -9, 12, -22, 1, -16, 7, -17, 0, 3, 2, 51, -56, -15, -2, -9, 12, -12, -9, 67, -69, 0, 60, -37, -20, -5, -11, 7, -9, -1, 21, -23, -16, 10, -9, -1, -16, 6, -24, 18, 48, -72, 11, -1, -21, 0, 6, -14, -8, 72, -34, -27, -17, -3, 15, -9, -1, 30, -40, -1, -1, -17, -4, -16, 7, -17, 0, 3, 2, 51, -56, -15, -2, -9, 12, -12, -9, 67, -69, 0, 60, -37, -20, -5, -11, 7, -9, -1, 25, -40, 5, -12, 7, -1, -10, 10, -22, -4, 0, 10, -17, -8, -1, -1, -17, -4, -1, -18, 33, -20, -5, -11, 7, -9, -1, 25, -40, 5, -12, 2, 42, -58, 2, 12, 33, -52, -3, 14, -27, -1, -18, 33, -20, -5, -11, 7, -9, -1, 21, -23, -16, 10, -9, -1, -16, -1, -18, 33, -20, -5, -11, 7, -9, -1, 20, -22, -15, 5, -1, -18, 40, -40, -8, -4, 16, -16, 8, -5, 6, 12, -16, 7, -17, 0, 3, 2, 51, -56, -15, -2, -9, 12, -12, -9, 67, -69, 0, 60, -40, -25, -1, -10, 10, -22, -4, 0, 10};
    /**
     * With its value 15, the expressions built from it give 13 (seed − 2), 19 (seed + 4), 79 (seed
     * | 0x40) and 39 (79 >>> 1) as decodeString arguments. Nothing in the class assigns it.
     * Changing it would change those lengths, offsets and initial characters together.
     */
    private static int seed = 15;
    /**
     * stateA and stateB form a pair of counters. Each step sets one of them to the other (or
     * itself) plus a positive constant, taken % 128, so both stay in 0..127. Their parity only
     * picks between branches that end in the same result, so neither value changes what
     * checkBuffer returns or what decodeString builds.
     */
    private static int stateA;
    private static int stateB;

    static {
        // These are the starting counter values. Every later update adds a positive constant
        // before % 128, so the counters never become negative.
        IntegrityChecker.stateA = 0;
        IntegrityChecker.stateB = 1;
    }

    /**
     * The constructor does nothing, and no method needs an instance.
     */
    public IntegrityChecker() {
        super();
    }

    // Returns val unchanged when a computed value of an item matches the buffer,
    // val with bit 0 flipped when none matches and val with bit 1 flipped on a failure.
    private static int checkBuffer(android.content.Context context, IntBuffer buffer, int val) {
        // With stateB at its starting value 1, this gives 34, so stateA becomes 34. The empty
        // branch on parity has no effect on what follows.
        int entryToggle = IntegrityChecker.stateB + 33;
        IntegrityChecker.stateA = entryToggle % 128;
        if (entryToggle % 2 != 0) {}
        int secondToggle = IntegrityChecker.stateA + 58 - 1;
        IntegrityChecker.stateB = secondToggle % 128;
        // Both branches below only step a counter, and the first reflective call runs the same way
        // after either one.
        if (secondToggle % 2 == 0) {
            int branchToggle = IntegrityChecker.stateB + 54 - 1;
            IntegrityChecker.stateA = branchToggle % 128;
            if (branchToggle % 2 != 0) {}
        } else {
            int current = IntegrityChecker.stateA;
            // (current & 0x6f) + (current | 0x6f) equals current + 111, because the AND and OR
            // together count each set bit of both operands once. The forms ((a | b) << 1) − (a ^
            // b) and (a ^ b) + ((a & b) << 1) are also plain a + b, and all three recur
            // throughout.
            int branchToggle = (current & 0x6f) + (current | 0x6f);
            IntegrityChecker.stateB = branchToggle % 128;
            if (branchToggle % 2 == 0) {}
        }
        // handler holds the result of the first call on the context. It later becomes the receiver
        // of the (String, int) call, so both calls must succeed in this order.
        Object handler;
        Throwable failure;
        try {
            // The same table entries feed this class lookup and the one before the second call on
            // the context, so both calls go to methods of one class.
            byte nameLength = (byte) -IntegrityChecker.table[24];
            short nameOffset = (short) IntegrityChecker.table[50];
            // Class.forName throws for a name it cannot load, and that exception lands in the
            // catch below like any other failure.
            Class<?> type = Class.forName(decodeString(nameLength, nameOffset, (byte) (nameOffset & 0x27)));
            byte methodLength = (byte) IntegrityChecker.table[185];
            byte methodInitial = IntegrityChecker.table[2];
            // getMethod with a null parameter list finds a public no-argument method, and invoke
            // with a null argument array calls it on the context. The offset expression (m ^ 0x81)
            // | (m & 0x81) reduces to m | 0x81, and the initial (i & 1) + (i | 1) reduces to i +
            // 1.
            handler = type.getMethod(decodeString(methodLength, (short) (methodLength ^ 0x81 | methodLength & 0x81),
                    (byte) ((methodInitial & 1) + (methodInitial | 1))), null)
                    .invoke(context, null);
        } catch (Throwable error) {
            try {
                // Exceptions thrown by the invoked method arrive wrapped, so the cause is rethrown
                // and caught just below. When there is no cause, as for a failed lookup, throw
                // null raises a NullPointerException. The same catch takes that, so every failure
                // here ends in the same return.
                throw error.getCause();
            } catch (Throwable cause) {
                failure = cause;
                // ~(val & 2) & (val | 2) is val ^ 2: val 0 gives 2, and val 3 gives 1. This bit-1
                // flip is the failure signal used by every catch in this method.
                return ~(val & 2) & (val | 2);
            }
        }
        int handlerState = IntegrityChecker.stateA;
        // handlerToggle is stateA + 0x4f. Either branch below steps one more counter, and the
        // second call proceeds identically after both.
        int handlerToggle = ((handlerState | 0x4f) << 1) - (handlerState ^ 0x4f);
        IntegrityChecker.stateB = handlerToggle % 128;
        if (handlerToggle % 2 == 0) {
            int current = IntegrityChecker.stateA;
            int branchToggle = (current ^ 0x6f) + ((current & 0x6f) << 1);
            IntegrityChecker.stateB = branchToggle % 128;
            if (branchToggle % 2 == 0) {}
        } else {
            int current = IntegrityChecker.stateB;
            int branchToggle = (current & 0x29) + (current | 0x29);
            IntegrityChecker.stateA = branchToggle % 128;
            if (branchToggle % 2 != 0) {}
        }
        Object argument;
        try {
            byte nameLength = (byte) -IntegrityChecker.table[24];
            short nameOffset = (short) IntegrityChecker.table[50];
            Class<?> type = Class.forName(decodeString(nameLength, nameOffset, (byte) (nameOffset & 0x27)));
            int seedCopy = IntegrityChecker.seed;
            byte methodInitial = IntegrityChecker.table[2];
            // The name length (seedCopy & ~1) + (seedCopy | 0xfffffffe) is seed + (−2), which is
            // 13 for seed 15, with the fixed offset 161. The initial ((i | 1) << 1) − (i ^ 1) is
            // again i + 1, so this picks a different no-argument method of the same class.
            argument = type.getMethod(decodeString((byte) ((seedCopy & ~1) + (seedCopy | 0xfffffffe)), 161,
                    (byte) (((methodInitial | 1) << 1) - (methodInitial ^ 1))), null)
                    .invoke(context, null);
        } catch (Throwable error) {
            try {
                throw error.getCause();
            } catch (Throwable cause) {
                failure = cause;
                return ~(val & 2) & (val | 2);
            }
        }
        int argumentState = IntegrityChecker.stateA;
        // These are counter steps only: argumentToggle is stateA + 0x47, and detailsToggle is
        // stateA + 37.
        int argumentToggle = (argumentState ^ 0x47) + ((argumentState & 0x47) << 1);
        IntegrityChecker.stateB = argumentToggle % 128;
        if (argumentToggle % 2 == 0) {}
        int detailsToggle = IntegrityChecker.stateA + 38 - 1;
        IntegrityChecker.stateB = detailsToggle % 128;
        if (detailsToggle % 2 == 0) {
            int branchToggle = IntegrityChecker.stateB + 60 - 1;
            IntegrityChecker.stateA = branchToggle % 128;
            if (branchToggle % 2 != 0) {}
        } else {
            int current = IntegrityChecker.stateA;
            int branchToggle = ((current | 1) << 1) - (current ^ 1);
            IntegrityChecker.stateB = branchToggle % 128;
            if (branchToggle % 2 == 0) {}
        }
        // details is the result of a method taking (String, int), called on handler. It must
        // expose the public field read after it.
        Object details;
        try {
            Object[] detailsArgs = new Object[2];
            // The arguments follow the (String, int) signature: argument goes first and must be a
            // String at run time, and 64 is boxed to Integer and unboxed by invoke. A mismatched
            // argument makes invoke throw directly with no cause, which the catch turns into the
            // failure result.
            detailsArgs[1] = 64;
            detailsArgs[0] = argument;
            byte typeLength = IntegrityChecker.table[129];
            short typeOffset = (short) IntegrityChecker.table[51];
            byte typeInitial = IntegrityChecker.table[181];
            // Both forms here subtract one. (t & ~0) + (t | 0xffffffff) is t + (−1), and ~t + ((t
            // & ~0) << 1) is −t − 1 + 2t, so the length and the initial are each one below their
            // table entries.
            Class<?> type = Class.forName(decodeString((byte) ((typeLength & ~0) + (typeLength | 0xffffffff)), typeOffset,
                    (byte) (~typeInitial + ((typeInitial & ~0) << 1))));
            // The method name is decoded with length seed − 2 (13) and offset 122. The call goes
            // to handler, not to the context.
            byte methodLength = (byte) (IntegrityChecker.seed - 2);
            byte methodInitial = IntegrityChecker.table[2];
            details = type.getMethod(decodeString(methodLength, 122, (byte) ((methodInitial & 1) + (methodInitial | 1))),
                    String.class, int.class).invoke(handler, detailsArgs);
        } catch (Throwable error) {
            try {
                throw error.getCause();
            } catch (Throwable cause) {
                failure = cause;
                return ~(val & 2) & (val | 2);
            }
        }
        // items is the array read from a public field of details, and length bounds the scan
        // below.
        Object[] items;
        int length;
        try {
            byte typeLength = IntegrityChecker.table[78];
            // The offset seed | 0x40 is 79, and the initial 79 >>> 1 is 39. The length ((t | −1)
            // << 1) − ~t simplifies to t − 1, because t | −1 is always −1.
            short typeOffset = (short) (IntegrityChecker.seed | 0x40);
            // getField finds a public field, inherited ones included, and get reads it from
            // details. The cast needs an Object[] or null.
            items = (Object[]) Class.forName(decodeString((byte) (((typeLength | 0xffffffff) << 1) - ~typeLength), typeOffset,
                    (byte) (typeOffset >>> 1)))
                    .getField(decodeString((byte) -IntegrityChecker.table[14], 108, 57)).get(details);
            // A null field value fails here with a NullPointerException.
            length = items.length;
        } catch (Throwable error) {
            // Unlike the catches around invoke, this one keeps the exception itself, but it still
            // returns val ^ 2.
            failure = error;
            return ~(val & 2) & (val | 2);
        }
        // index is the position of the item being compared. It grows by one after each mismatch
        // and never otherwise.
        int index = 0;
        int itemsState = IntegrityChecker.stateA;
        int itemsToggle = ((itemsState | 0x41) << 1) - (itemsState ^ 0x41);
        IntegrityChecker.stateB = itemsToggle % 128;
        if (itemsToggle % 2 == 0) {}
        // scan runs once per entry into the item test. An index below length always resolves to
        // route 0, which compares items[index]. An exhausted array always resolves to route 1,
        // which reports no match.
        scan: while (true) {
            int route = 0;
            int routePending;
            if (index < length) {
                int current = IntegrityChecker.stateB;
                // toggle is stateB + 49. An odd value sets route 0 directly. An even value sets
                // routePending, which the loop further down also resolves to route 0.
                int toggle = ((current | 0x31) << 1) - (current ^ 0x31);
                IntegrityChecker.stateA = toggle % 128;
                int choice = 0;
                int pending;
                if (toggle % 2 != 0) {
                    choice = 1;
                    pending = 1;
                } else {
                    pending = 0;
                }
                while (true) {
                    if (pending != 0) {
                        switch (choice) {
                            case 0:
                                routePending = 1;
                                break;
                            case 1:
                                route = 0;
                                routePending = 0;
                                break;
                            default:
                                pending = 0;
                                continue;
                        }
                        break;
                    }
                    choice = 0;
                    pending = 1;
                }
            } else {
                // toggle is stateB + 47, and both cases of the switch below set route 1.
                int toggle = IntegrityChecker.stateB + 47;
                IntegrityChecker.stateA = toggle % 128;
                int choice = 0;
                int pending;
                if (toggle % 2 != 0) {
                    choice = 1;
                    pending = 1;
                } else {
                    pending = 0;
                }
                while (true) {
                    if (pending != 0) {
                        switch (choice) {
                            case 0:
                                route = 1;
                                routePending = 0;
                                break;
                            case 1:
                                route = 1;
                                routePending = 0;
                                break;
                            default:
                                pending = 0;
                                continue;
                        }
                        break;
                    }
                    choice = 0;
                    pending = 1;
                }
            }
            // A pending route is forced to 0. With routePending clear, route 0 enters the
            // comparison and route 1 returns the no-match result.
            while (true) {
                if (routePending != 0) {
                    route = 0;
                    routePending = 0;
                    continue;
                }
                switch (route) {
                    case 0:
                        // check is entered from scan for the first item. After a mismatch it may
                        // be re-entered directly for the next item without passing back through
                        // scan.
                        check: while (true) {
                            int checkState = IntegrityChecker.stateB;
                            // checkToggle is stateB + 45. An odd value gives checkChoice 0, and an
                            // even one gives checkChoice 1 through either inner branch. Both cases
                            // fetch the same item and decode the same selector (length table[9],
                            // offset 184, initial seed + 4 = 19), so the choice only changes which
                            // counter steps follow.
                            int checkToggle = (checkState & 0x2d) + (checkState | 0x2d);
                            IntegrityChecker.stateA = checkToggle % 128;
                            int checkChoice = 0;
                            int checkPending;
                            if (checkToggle % 2 == 0) {
                                int innerToggle = IntegrityChecker.stateA + 76 - 1;
                                IntegrityChecker.stateB = innerToggle % 128;
                                int innerChoice = 0;
                                int innerPending;
                                if (innerToggle % 2 == 0) {
                                    innerPending = 0;
                                } else {
                                    innerChoice = 1;
                                    innerPending = 1;
                                }
                                while (true) {
                                    if (innerPending != 0) {
                                        switch (innerChoice) {
                                            case 0:
                                                checkChoice = 1;
                                                checkPending = 0;
                                                break;
                                            case 1:
                                                checkPending = 1;
                                                break;
                                            default:
                                                innerPending = 0;
                                                continue;
                                        }
                                        break;
                                    }
                                    innerChoice = 0;
                                    innerPending = 1;
                                }
                            } else {
                                int innerToggle = IntegrityChecker.stateB + 77;
                                IntegrityChecker.stateA = innerToggle % 128;
                                if (innerToggle % 2 != 0) {}
                                checkChoice = 0;
                                checkPending = 0;
                            }
                            while (true) {
                                if (checkPending != 0) {
                                    checkChoice = 1;
                                    checkPending = 0;
                                    continue;
                                }
                                Object item;
                                String selector;
                                switch (checkChoice) {
                                    case 0:
                                        {
                                            try {
                                                // index is below length whenever this runs, so the
                                                // access stays in range. An exception from decoding
                                                // takes break scan to the failure result.
                                                item = items[index];
                                                selector = decodeString((byte) IntegrityChecker.table[9], 184,
                                                        (byte) (IntegrityChecker.seed + 4));
                                            } catch (Throwable error) {
                                                failure = error;
                                                break scan;
                                            }
                                            int state = IntegrityChecker.stateB;
                                            int caseToggle = (state & 0x45) + (state | 0x45);
                                            IntegrityChecker.stateA = caseToggle % 128;
                                            if (caseToggle % 2 != 0) {}
                                            break;
                                        }
                                    case 1:
                                        {
                                            try {
                                                item = items[index];
                                                byte selectorLength = (byte) IntegrityChecker.table[9];
                                                int seedCopy = IntegrityChecker.seed;
                                                // (seedCopy & 4) + (seedCopy | 4) is seed + 4, the
                                                // same initial used in case 0.
                                                selector = decodeString(selectorLength, 184,
                                                        (byte) ((seedCopy & 4) + (seedCopy | 4)));
                                            } catch (Throwable error) {
                                                failure = error;
                                                break scan;
                                            }
                                            int state = IntegrityChecker.stateB;
                                            // These counter steps lead to the same break whichever
                                            // branch runs.
                                            int caseToggle = (state ^ 0x5b) + ((state & 0x5b) << 1);
                                            IntegrityChecker.stateA = caseToggle % 128;
                                            if (caseToggle % 2 != 0) {}
                                            int nextState = IntegrityChecker.stateB;
                                            int nextToggle = (nextState ^ 9) + ((nextState & 9) << 1);
                                            IntegrityChecker.stateA = nextToggle % 128;
                                            if (nextToggle % 2 != 0) {
                                                break;
                                            }
                                            int lastState = IntegrityChecker.stateA;
                                            int lastToggle = (lastState & 5) + (lastState | 5);
                                            IntegrityChecker.stateB = lastToggle % 128;
                                            if (lastToggle % 2 == 0) {}
                                            break;
                                        }
                                    default:
                                        checkPending = 1;
                                        continue;
                                }
                                // A processor is built fresh for each item by a public method
                                // taking the selector String. invoke with a null receiver works
                                // only when that method is static; otherwise it throws, and the
                                // failure result follows.
                                Object processor;
                                try {
                                    Object[] selectorArgs = {selector};
                                    byte typeLength = IntegrityChecker.table[109];
                                    // The class name length is t + 1 via (t ^ 1) + ((t & 1) << 1),
                                    // with offset 53 and initial table[61]. The byte[] call
                                    // further down decodes the same class with (t & 1) + (t | 1),
                                    // which is also t + 1.
                                    Class<?> type = Class.forName(decodeString((byte) ((typeLength ^ 1) + ((typeLength & 1) << 1)), 53,
                                            (byte) IntegrityChecker.table[61]));
                                    byte methodLength = (byte) IntegrityChecker.table[54];
                                    // The method name offset (m ^ 0xa4) | (m & 0xa4) reduces to m
                                    // | 0xa4, and the initial table[2] + 2 − 1 is table[2] + 1.
                                    processor = type.getMethod(decodeString(methodLength, (short) (methodLength ^ 0xa4 | methodLength & 0xa4),
                                            (byte) (IntegrityChecker.table[2] + 2 - 1)),
                                            String.class).invoke(null, selectorArgs);
                                } catch (Throwable error) {
                                    try {
                                        throw error.getCause();
                                    } catch (Throwable cause) {
                                        failure = cause;
                                        // This break leaves the check loop and reaches break scan.
                                        // A failure on any item therefore ends the whole method
                                        // with val ^ 2, rather than moving on to the next item.
                                        break;
                                    }
                                }
                                Object itemBytes;
                                try {
                                    byte typeLength = (byte) -IntegrityChecker.table[72];
                                    byte typeInitial = IntegrityChecker.table[181];
                                    // The bytes come from a public no-argument method of the item.
                                    // The class name length is −table[72], and the initial ((i |
                                    // −1) << 1) − ~i reduces to i − 1. invoke returns Object, so
                                    // the value is passed on untyped and must suit the byte[]
                                    // parameter later.
                                    itemBytes = Class.forName(decodeString(typeLength, 186, (byte) (((typeInitial | 0xffffffff) << 1) - ~typeInitial)))
                                            .getMethod(decodeString((byte) IntegrityChecker.table[54], 135, (byte) -IntegrityChecker.table[142]), null)
                                            .invoke(item, null);
                                } catch (Throwable error) {
                                    try {
                                        throw error.getCause();
                                    } catch (Throwable cause) {
                                        failure = cause;
                                        break;
                                    }
                                }
                                int state = IntegrityChecker.stateB;
                                // bytesToggle is stateB + 59. An odd value runs case 48, and an
                                // even one sets settleChoice 91 further down. Every case and
                                // labeled exit only steps the counters, then falls through to
                                // computing result, so every item is handled the same way.
                                int bytesToggle = ((state | 0x3b) << 1) - (state ^ 0x3b);
                                IntegrityChecker.stateA = bytesToggle % 128;
                                int settleChoice = 0;
                                int settlePending;
                                if (bytesToggle % 2 != 0) {
                                    settleChoice = 48;
                                    settlePending = 1;
                                } else {
                                    settlePending = 0;
                                }
                                while (true) {
                                    if (settlePending != 0) {
                                        settle: {
                                            shortcut: {
                                                switch (settleChoice) {
                                                    case 48:
                                                        {
                                                            int step = IntegrityChecker.stateB + 1;
                                                            IntegrityChecker.stateA = step % 128;
                                                            if (step % 2 != 0) {
                                                                break;
                                                            }
                                                            break shortcut;
                                                        }
                                                    case 91:
                                                        {
                                                            int step = IntegrityChecker.stateB + 1;
                                                            IntegrityChecker.stateA = step % 128;
                                                            if (step % 2 != 0) {
                                                                break;
                                                            }
                                                            break shortcut;
                                                        }
                                                    default:
                                                        settlePending = 0;
                                                        continue;
                                                }
                                                int step = IntegrityChecker.stateA + 78 - 1;
                                                IntegrityChecker.stateB = step % 128;
                                                if (step % 2 == 0) {}
                                                break settle;
                                            }
                                            int step = IntegrityChecker.stateB + 7;
                                            IntegrityChecker.stateA = step % 128;
                                            if (step % 2 != 0) {}
                                        }
                                        // result is the processor applied to the item's bytes. The
                                        // cast needs a byte[] or null.
                                        byte[] result;
                                        try {
                                            Object[] bytesArgs = {itemBytes};
                                            byte typeLength = IntegrityChecker.table[109];
                                            Class<?> type = Class.forName(decodeString((byte) ((typeLength & 1) + (typeLength | 1)), 53,
                                                    (byte) IntegrityChecker.table[61]));
                                            byte methodLength = (byte) IntegrityChecker.table[111];
                                            // The offset (m ^ 0x70) | (m & 0x70) reduces to m |
                                            // 0x70.
                                            result = (byte[]) type.getMethod(decodeString(methodLength, (short) (methodLength ^ 0x70 | methodLength & 0x70),
                                                    (byte) IntegrityChecker.table[141]), byte[].class).invoke(processor, bytesArgs);
                                        } catch (Throwable error) {
                                            try {
                                                throw error.getCause();
                                            } catch (Throwable cause) {
                                                failure = cause;
                                                // This break leaves the settle loop, then the check
                                                // loop, and ends at the failure result.
                                                break;
                                            }
                                        }
                                        boolean matches;
                                        try {
                                            // ByteBuffer.wrap reads big-endian by default, and
                                            // asIntBuffer drops trailing bytes that do not fill an
                                            // int. IntBuffer.equals compares remaining elements,
                                            // so result must be 16 to 19 bytes long, and its four
                                            // ints must equal val1..val4 in order; 20 bytes give
                                            // five ints and never match. rewind is needed because
                                            // the puts left the position at 4. Without it, only a
                                            // result shorter than four bytes could compare equal.
                                            // A null result throws and takes the failure path.
                                            matches = ByteBuffer.wrap(result).asIntBuffer()
                                                    .equals(((Buffer) buffer).rewind());
                                        } catch (Throwable error) {
                                            failure = error;
                                            break;
                                        }
                                        int outcome = 0;
                                        int outcomePending;
                                        // A match gives outcome 0 through either branch, since
                                        // cases 6 and 43 both set it. A mismatch leaves
                                        // outcomePending clear, so the loop below sets outcome 1.
                                        if (matches) {
                                            int current = IntegrityChecker.stateB;
                                            int matchToggle = (current & 0x3f) + (current | 0x3f);
                                            IntegrityChecker.stateA = matchToggle % 128;
                                            int matchChoice = 0;
                                            int matchPending;
                                            if (matchToggle % 2 != 0) {
                                                matchPending = 0;
                                            } else {
                                                matchChoice = 43;
                                                matchPending = 1;
                                            }
                                            while (true) {
                                                if (matchPending != 0) {
                                                    switch (matchChoice) {
                                                        case 6:
                                                            outcome = 0;
                                                            outcomePending = 1;
                                                            break;
                                                        case 43:
                                                            outcome = 0;
                                                            outcomePending = 1;
                                                            break;
                                                        default:
                                                            matchPending = 0;
                                                            continue;
                                                    }
                                                    break;
                                                }
                                                matchChoice = 6;
                                                matchPending = 1;
                                            }
                                        } else {
                                            outcomePending = 0;
                                        }
                                        while (true) {
                                            if (outcomePending != 0) {
                                                // Outcome 0 returns val unchanged on every path. The
                                                // nested counter steps only pick which of the
                                                // identical return statements runs, so with
                                                // checkIntegrity's val 0 a matching item yields 0.
                                                switch (outcome) {
                                                    case 0:
                                                        {
                                                            int current = IntegrityChecker.stateB;
                                                            int matchToggle = ((current | 0x13) << 1) - (current ^ 0x13);
                                                            IntegrityChecker.stateA = matchToggle % 128;
                                                            if (matchToggle % 2 != 0) {
                                                                int returnToggle = IntegrityChecker.stateA + 62 - 1;
                                                                IntegrityChecker.stateB = returnToggle % 128;
                                                                int returnChoice = 0;
                                                                int returnPending;
                                                                if (returnToggle % 2 == 0) {
                                                                    returnPending = 0;
                                                                } else {
                                                                    returnChoice = 0;
                                                                    returnPending = 1;
                                                                }
                                                                while (true) {
                                                                    if (returnPending != 0) {
                                                                        switch (returnChoice) {
                                                                            case 0:
                                                                                return val;
                                                                            case 1:
                                                                                return val;
                                                                            default:
                                                                                returnPending = 0;
                                                                                continue;
                                                                        }
                                                                    }
                                                                    returnChoice = 1;
                                                                    returnPending = 1;
                                                                }
                                                            }
                                                            // returnToggle is stateA + 57. Both choices of the
                                                            // loop below return val.
                                                            int returnToggle = IntegrityChecker.stateA + 57;
                                                            IntegrityChecker.stateB = returnToggle % 128;
                                                            int returnChoice = 0;
                                                            int returnPending;
                                                            if (returnToggle % 2 == 0) {
                                                                returnChoice = 1;
                                                                returnPending = 1;
                                                            } else {
                                                                returnPending = 0;
                                                            }
                                                            while (true) {
                                                                if (returnPending != 0) {
                                                                    switch (returnChoice) {
                                                                        case 0:
                                                                            return val;
                                                                        case 1:
                                                                            return val;
                                                                        default:
                                                                            returnPending = 0;
                                                                            continue;
                                                                    }
                                                                }
                                                                returnChoice = 0;
                                                                returnPending = 1;
                                                            }
                                                        }
                                                    case 1:
                                                        {
                                                            // index + 93 − 1 − 90 − 1 is index + 1, moving on to
                                                            // the next item after a mismatch.
                                                            index = index + 93 - 1 - 90 - 1;
                                                            int current = IntegrityChecker.stateA;
                                                            int advanceToggle = (current ^ 0x57) + ((current & 0x57) << 1);
                                                            IntegrityChecker.stateB = advanceToggle % 128;
                                                            if (advanceToggle % 2 == 0) {}
                                                            int nextState = IntegrityChecker.stateA;
                                                            int nextToggle = ((nextState | 0x33) << 1) - (nextState ^ 0x33);
                                                            IntegrityChecker.stateB = nextToggle % 128;
                                                            int advanceChoice = 0;
                                                            int advancePending;
                                                            // nextToggle is stateA + 51. An even value leads to
                                                            // case 0, which tests index < length itself and
                                                            // either re-enters check or returns val ^ 1. An odd
                                                            // value leads to continue scan, which makes the same
                                                            // test. Both routes compare the next item or report
                                                            // no match.
                                                            if (nextToggle % 2 == 0) {
                                                                int extraToggle = IntegrityChecker.stateA + 77;
                                                                IntegrityChecker.stateB = extraToggle % 128;
                                                                if (extraToggle % 2 == 0) {}
                                                                advanceChoice = 0;
                                                                advancePending = 1;
                                                            } else {
                                                                int extraState = IntegrityChecker.stateA;
                                                                int extraToggle = ((extraState | 0x1b) << 1) - (extraState ^ 0x1b);
                                                                IntegrityChecker.stateB = extraToggle % 128;
                                                                if (extraToggle % 2 == 0) {
                                                                    advancePending = 0;
                                                                } else {
                                                                    advancePending = 0;
                                                                }
                                                            }
                                                            while (true) {
                                                                if (advancePending != 0) {
                                                                    switch (advanceChoice) {
                                                                        case 0:
                                                                            {
                                                                                int doneChoice = 0;
                                                                                int donePending;
                                                                                // When more items remain, both inner branches leave
                                                                                // donePending clear, so doneChoice becomes 1 and
                                                                                // check runs again for items[index].
                                                                                if (index < length) {
                                                                                    int extraToggle = IntegrityChecker.stateA + 73;
                                                                                    IntegrityChecker.stateB = extraToggle % 128;
                                                                                    if (extraToggle % 2 == 0) {
                                                                                        donePending = 0;
                                                                                    } else {
                                                                                        donePending = 0;
                                                                                    }
                                                                                } else {
                                                                                    doneChoice = 0;
                                                                                    donePending = 1;
                                                                                }
                                                                                while (true) {
                                                                                    if (donePending != 0) {
                                                                                        switch (doneChoice) {
                                                                                            case 0:
                                                                                                // val & ~1 | ~val & 1 is val ^ 1: every item was
                                                                                                // compared and none matched. For val 0 this is 1,
                                                                                                // and for val 2 it is 3.
                                                                                                return val & ~1 | ~val & 1;
                                                                                            case 1:
                                                                                                continue check;
                                                                                            default:
                                                                                                donePending = 0;
                                                                                                continue;
                                                                                        }
                                                                                    }
                                                                                    doneChoice = 1;
                                                                                    donePending = 1;
                                                                                }
                                                                            }
                                                                        case 1:
                                                                            continue scan;
                                                                        default:
                                                                            advancePending = 0;
                                                                            continue;
                                                                    }
                                                                }
                                                                advanceChoice = 1;
                                                                advancePending = 1;
                                                            }
                                                        }
                                                    default:
                                                        outcomePending = 0;
                                                        continue;
                                                }
                                            }
                                            // Outcome 1 (a mismatch) always goes on to the next
                                            // item or to the no-match return, never back to the
                                            // same item.
                                            outcome = 1;
                                            outcomePending = 1;
                                        }
                                    }
                                    // Even bytesToggle: case 91 then runs, with the same effect as
                                    // case 48.
                                    settleChoice = 91;
                                    settlePending = 1;
                                }
                                // This is reached only when a failure broke out of the settle
                                // loop, and it passes control to break scan.
                                break;
                            }
                            // Every exit from check other than a return or a continue lands here,
                            // and leaving scan leads straight to the failure result.
                            break scan;
                        }
                    // Route 1 means index has reached length, which includes an empty array. The
                    // switch exits to the no-match return.
                    case 1:
                        break;
                    default:
                        routePending = 1;
                        continue;
                }
                // Only route 1 reaches this line. Route 0 never falls out of its case, because
                // check always ends in a return, a continue or break scan.
                return val & ~1 | ~val & 1;
            }
        }
        // This is the target of every break scan: a failure while fetching an item or decoding its
        // selector, or in any later reflective call or the comparison.
        return ~(val & 2) & (val | 2);
    }

    public static int checkValues(android.content.Context context, int val1, int val2, int val3, int val4, int val5) {
        // Packs val1..val4, in order, into a fresh four-int heap buffer. After the puts its
        // position is 4, which checkBuffer undoes with rewind before comparing. val5 is the value
        // whose low bits are flipped to report the outcome.
        return IntegrityChecker.checkBuffer(context, IntBuffer.allocate(4).put(val1).put(val2).put(val3).put(val4), val5);
    }

    public static int checkIntegrity(android.content.Context context) {
        // Uses 0 as the base value, so the result reads directly: 0 for a match, 1 for no matching
        // item and 2 for a failure.
        return IntegrityChecker.checkIntegrityCode(context, 0);
    }

    public static int checkIntegrityCode(android.content.Context context, int val) {
        // The computed bytes must encode these four ints in this order, as big-endian groups of
        // four. val sets the base: for val 5 the results are 5 on a match, 4 on no match and 7 on
        // failure.
        return checkValues(context, 1522887168, -635907887, -1976639016, -1135053165, val);
    }

    // Builds the names used for reflective lookups from the shared table.
    private static String decodeString(int lastIndex, int offset, int initial) {
        // Each setup line is an addition: position = offset + 4, size = lastIndex + 1 and value =
        // initial + 58. lastIndex is therefore the index of the last character, not the length;
        // lastIndex 12 gives 13 characters.
        int position = ((offset | 4) << 1) - (offset ^ 4);
        int size = ((lastIndex | 1) << 1) - (lastIndex ^ 1);
        int value = ((initial | 0x3a) << 1) - (initial ^ 0x3a);
        // This is only a local alias, and the table is read but never written.
        byte[] source = IntegrityChecker.table;
        int index = 0;
        // lastIndex must be at least 0. With −1 the array is empty and the first store throws;
        // anything lower makes the allocation itself throw.
        byte[] chars = new byte[size];
        // end simplifies to size − 1, which is lastIndex. The OR/XOR pair adds 0xffffff91, which
        // is −111, and + 111 − 1 then leaves −1.
        int end = ((size | 0xffffff91) << 1) - (size ^ 0xffffff91) + 111 - 1;
        emit: while (true) {
            // shifted is position + 0x55, and the next line adds 0xffffffac, which is ~0x53 = −84.
            // Position therefore advances by exactly 1 before each store, and the first store
            // happens with position at offset + 5.
            int shifted = ((position & 0x55) << 1) + (position ^ 0x55);
            position = (shifted ^ 0xffffffac) + ((shifted & ~0x53) << 1);
            // The first character is the adjusted initial value itself. Each later one is derived
            // from the one before by subtraction.
            chars[index] = (byte) value;
            // When lastIndex is 0, the single character is already stored and decoding ends at
            // once without reading the table.
            if (index != end) {
                advance: while (true) {
                    // toggle is stateB + 23. An even value runs case 0 and an odd one runs case 1,
                    // and both cases advance index and read the same table entry.
                    int toggle = IntegrityChecker.stateB + 23;
                    IntegrityChecker.stateA = toggle % 128;
                    int choice = 0;
                    int pending;
                    if (toggle % 2 != 0) {
                        pending = 0;
                    } else {
                        choice = 0;
                        pending = 1;
                    }
                    while (true) {
                        if (pending != 0) {
                            apply: {
                                byte delta;
                                subtract: {
                                    recheck: {
                                        adjust: {
                                            pick: switch (choice) {
                                                case 0:
                                                    {
                                                        // stepped is index + 0x72 (114), and adding
                                                        // 0xffffff8f (−113) leaves index + 1. Case 1 does
                                                        // the same with +101 and −100.
                                                        int stepped = ((index | 0x72) << 1) - (index ^ 0x72);
                                                        index = ((stepped | 0xffffff8f) << 1) - (stepped ^ 0xffffff8f);
                                                        // delta is the table entry at the current position;
                                                        // for character k, with k ≥ 1, that is table[offset
                                                        // + 4 + k].
                                                        delta = source[position];
                                                        int current = IntegrityChecker.stateA;
                                                        int caseToggle = (current ^ 0x2d) + ((current & 0x2d) << 1);
                                                        IntegrityChecker.stateB = caseToggle % 128;
                                                        int caseChoice = 0;
                                                        int casePending;
                                                        if (caseToggle % 2 == 0) {
                                                            casePending = 0;
                                                        } else {
                                                            caseChoice = 41;
                                                            casePending = 1;
                                                        }
                                                        // Whichever of caseChoice 41 or 69 runs, and
                                                        // whichever label it leaves by, the subtraction
                                                        // happens exactly once. break recheck and break
                                                        // subtract both reach the shared subtraction. break
                                                        // adjust goes through the adjust loop, where case 94
                                                        // subtracts inline and skips the shared one.
                                                        while (true) {
                                                            if (casePending != 0) {
                                                                switch (caseChoice) {
                                                                    case 41:
                                                                        break pick;
                                                                    case 69:
                                                                        {
                                                                            int state = IntegrityChecker.stateB;
                                                                            int stateToggle = ((state | 0x3d) << 1) - (state ^ 0x3d);
                                                                            IntegrityChecker.stateA = stateToggle % 128;
                                                                            if (stateToggle % 2 != 0) {
                                                                                break adjust;
                                                                            }
                                                                            break recheck;
                                                                        }
                                                                    default:
                                                                        casePending = 0;
                                                                        continue;
                                                                }
                                                            }
                                                            caseChoice = 69;
                                                            casePending = 1;
                                                        }
                                                    }
                                                case 1:
                                                    {
                                                        int stepped = ((index | 0x65) << 1) - (index ^ 0x65);
                                                        index = ((stepped | 0xffffff9c) << 1) - (stepped ^ 0xffffff9c);
                                                        delta = source[position];
                                                        break;
                                                    }
                                                default:
                                                    pending = 0;
                                                    continue;
                                            }
                                            int state = IntegrityChecker.stateB;
                                            int stateToggle = ((state | 0x3d) << 1) - (state ^ 0x3d);
                                            IntegrityChecker.stateA = stateToggle % 128;
                                            if (stateToggle % 2 == 0) {
                                                break recheck;
                                            }
                                        }
                                        // adjustToggle is stateB + 45. An odd value subtracts
                                        // here, and an even one defers to the shared subtraction.
                                        int adjustToggle = IntegrityChecker.stateB + 45;
                                        IntegrityChecker.stateA = adjustToggle % 128;
                                        int adjustChoice = 0;
                                        int adjustPending;
                                        if (adjustToggle % 2 != 0) {
                                            adjustChoice = 94;
                                            adjustPending = 1;
                                        } else {
                                            adjustPending = 0;
                                        }
                                        while (true) {
                                            if (adjustPending != 0) {
                                                switch (adjustChoice) {
                                                    case 83:
                                                        break subtract;
                                                    case 94:
                                                        // (value | −delta) + (−delta & value) is value −
                                                        // delta, so this computes value − delta − 3, the
                                                        // same as the shared subtraction. break apply skips
                                                        // that one so it is not applied twice.
                                                        value = (value | -delta) + (-delta & value) - 3;
                                                        break apply;
                                                    default:
                                                        adjustPending = 0;
                                                        continue;
                                                }
                                            }
                                            adjustChoice = 83;
                                            adjustPending = 1;
                                        }
                                    }
                                    // This is a counter step only, and control then falls into the
                                    // shared subtraction.
                                    int recheckToggle = IntegrityChecker.stateB + 7;
                                    IntegrityChecker.stateA = recheckToggle % 128;
                                    if (recheckToggle % 2 != 0) {}
                                }
                                int negated = -delta;
                                // ((value | negated) << 1) − (value ^ negated) is value − delta,
                                // and − 2 − 1 makes it value − delta − 3. For example, value 100
                                // and delta 5 give 92; only the low 8 bits survive the byte store.
                                value = ((value | negated) << 1) - (value ^ negated) - 2 - 1;
                            }
                            // nextToggle is stateA + 65. If it and loopToggle (stateA + 11) are
                            // both even, case 50 stores the next character here. Otherwise control
                            // returns to emit, which performs the same position step, store and
                            // end test.
                            int current = IntegrityChecker.stateA;
                            int nextToggle = ((current | 0x41) << 1) - (current ^ 0x41);
                            IntegrityChecker.stateB = nextToggle % 128;
                            if (nextToggle % 2 == 0) {
                                int latest = IntegrityChecker.stateA;
                                int loopToggle = (latest & 0xb) + (latest | 0xb);
                                IntegrityChecker.stateB = loopToggle % 128;
                                int loopChoice = 0;
                                int loopPending;
                                if (loopToggle % 2 == 0) {
                                    loopChoice = 50;
                                    loopPending = 1;
                                } else {
                                    loopPending = 0;
                                }
                                while (true) {
                                    if (loopPending != 0) {
                                        switch (loopChoice) {
                                            case 47:
                                                continue emit;
                                            case 50:
                                                {
                                                    // moved is position + 0x7a (122), and adding
                                                    // 0xffffff87 (−121) leaves position + 1, matching
                                                    // the step at the top of emit.
                                                    int moved = ((position | 0x7a) << 1) - (position ^ 0x7a);
                                                    position = (moved & ~0x78) + (moved | 0xffffff87);
                                                    chars[index] = (byte) value;
                                                    // Decoding stops after the store at index lastIndex,
                                                    // so exactly size characters are written and the
                                                    // table is read lastIndex times.
                                                    if (index == end) {
                                                        break advance;
                                                    }
                                                    continue advance;
                                                }
                                            default:
                                                loopPending = 0;
                                                continue;
                                        }
                                    }
                                    loopChoice = 47;
                                    loopPending = 1;
                                }
                            }
                            continue emit;
                        }
                        // An odd toggle switches to case 1 and retries. Case 1 always breaks or
                        // continues out, so it never comes back here.
                        choice = 1;
                        pending = 1;
                    }
                }
            }
            // String(byte[], int) with hibyte 0 maps each byte b to the char b & 0xff, so negative
            // bytes become chars 128 to 255 rather than being decoded by a charset. intern returns
            // the pooled instance, so repeated decodes of one name share a single String.
            return new String(chars, 0).intern();
        }
    }
}
