/*
 * Device model and device type enums for paired hardware, plus two fixed calibration arrays of
 * four coefficients each. DeviceModel resolves a family name to a model, DeviceType.fromModel maps
 * a model to its type, and DeviceType.fromId resolves a numeric id.
 */
package app.ui;

import android.text.TextUtils;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public interface DeviceConstants {

    enum DeviceModel {
        ORBIT("orbit"),
        LIBRA("libra"),
        MOMENT("moment")
        ;

        /**
         * Keyed by the lower-cased family name, so lookups ignore case.
         */
        private static final Map<String, DeviceModel> lookup = new HashMap<>();

        static {
            for (DeviceModel model : EnumSet.allOf(DeviceModel.class)) {
                lookup.put(StringHelper.toLowerCase(model.familyName), model);
            }
        }

        private final String familyName;

        DeviceModel(String familyName) {
            this.familyName = familyName;
        }

        /**
         * "LIBRA" and "libra" both give LIBRA. Null, an empty string or an unknown name give null.
         */
        public static DeviceModel fromFamilyName(String familyName) {
            if (TextUtils.isEmpty(familyName)) {
                return null;
            }
            return lookup.get(StringHelper.toLowerCase(familyName));
        }

        public String getFamilyName() {
            return familyName;
        }
    }

    enum DeviceType {
        SCALE(1),
        WEARABLE(2);

        private static final Map<Integer, DeviceType> lookup = new HashMap<>();
        static {
            for (DeviceType deviceType : EnumSet.allOf(DeviceType.class)) {
                lookup.put(deviceType.id, deviceType);
            }
        }

        private final int id;

        DeviceType(int id) {
            this.id = id;
        }

        /**
         * LIBRA maps to SCALE, while MOMENT and ORBIT map to WEARABLE. A null model gives null.
         */
        public static DeviceType fromModel(DeviceModel deviceModel) {
            if (deviceModel == null) {
                return null;
            }
            switch (deviceModel) {
                case LIBRA:
                    return SCALE;
                case MOMENT:
                case ORBIT:
                    return WEARABLE;
                default:
                    return null;
            }
        }

        /**
         * Returns null for any id other than 1 or 2.
         */
        public static DeviceType fromId(int id) {
            return lookup.get(id);
        }

        public int getId() {
            return id;
        }
    }

    float[] scaleCalibration = {
            66.473f, 13.751f, 5.0033f, 6.755f
    };
    float[] wearableCalibration = {
            655.0955f, 9.463f, 1.8496f, 4.6756f
    };
}
