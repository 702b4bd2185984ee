package com.weldadex.logisticsdriver.app;

import com.valsavan.base.ActivityTracker;

/**
 * Request codes of the screens started for a result (camera, album, crop, pickers, face check,
 * scan ...), and leaving the app.
 */
public class RequestCodes {

    public static final int REQUEST_CODE_SCAN = 100;
    public static final int REQUEST_CODE_AUTH = 101;
    public static final int REQUEST_CODE_ESIGN = 102;
    public static final int REQUEST_E_SIGN = 103;
    public static final int FACE_RESULT = 104;
    public static final int FACE_RESULT_REQUEST = 105;
    public static final int ORDER_REQUEST_CODE = 106;
    public static final int CROP_IMAGE = 107;
    public static final int VEHICLE_TYPE = 108;

    public static final int REQUEST_ALBUM = 200;
    public static final int REQUEST_CAMERA = 201;
    public static final int REQUEST_CODE_ALBUM = 202;
    public static final int REQUEST_CODE_CAMERA = 203;
    public static final int REQUEST_LOAD_ALBUM = 204;
    public static final int REQUEST_LOAD_CAMERA = 205;
    public static final int REQUEST_UNLOAD_ALBUM = 206;
    public static final int REQUEST_UNLOAD_CAMERA = 207;
    public static final int AVATAR_ALBUM = 208;
    public static final int AVATAR_CAMERA = 209;
    public static final int BANK_CARD_ALBUM = 210;
    public static final int BANK_CARD_CAMERA = 211;

    public static final int ID_CARD_FRONT = 300;
    public static final int ID_CARD_FRONT_SECONDARY = 301;
    public static final int ID_CARD_BACK = 302;
    public static final int ID_CARD_BACK_SECONDARY = 303;
    public static final int DRIVER_CARD_FRONT = 304;
    public static final int DRIVER_CARD_FRONT_SECONDARY = 305;
    public static final int DRIVER_CARD_BACK = 306;
    public static final int DRIVER_CARD_BACK_SECONDARY = 307;
    public static final int CERTIFICATION = 308;
    public static final int CERTIFICATION_SECONDARY = 309;
    public static final int ID_CARD_FRONT_ALBUM = 310;
    public static final int ID_CARD_FRONT_CAMERA = 311;
    public static final int ID_CARD_BACK_ALBUM = 312;
    public static final int ID_CARD_BACK_CAMERA = 313;
    public static final int DRIVE_CARD_FORGROUND_ALBUM = 314;
    public static final int DRIVE_CARD_FORGROUND_CAMERA = 315;
    public static final int DRIVE_CARD_BACKGROUND_ALBUM = 316;
    public static final int DRIVE_CARD_BACKGROUND_CAMERA = 317;
    public static final int CERTIFICATION_CARD_ALBUM = 318;
    public static final int CERTIFICATION_CARD_CAMERA = 319;

    public static final int DRIVE_LICENSE_ALBUM = 400;
    public static final int DRIVE_LICENSE_CAMERA = 401;
    public static final int DRIVE_LICENSE_SECOND_ALBUM = 402;
    public static final int DRIVE_LICENSE_SECOND_CAMERA = 403;
    public static final int DRIVE_LICENSE_THIRD_ALBUM = 404;
    public static final int DRIVE_LICENSE_THIRD_CAMERA = 405;
    public static final int TRANS_CERTI_ALBUM = 406;
    public static final int TRANS_CERTI_CAMERA = 407;
    public static final int LICENCE_NO_ALBUM = 408;
    public static final int LICENCE_NO_CAMERA = 409;

    public static final int REQUEST_ADD_VEHICLE = 500;
    public static final int REQUEST_SELECT_VEHICLE = 501;
    public static final int REQUEST_SELECT_HAND_CAR = 502;
    public static final int SELECT_VEHICLE = 503;
    public static final int SELECT_HAND_CAR = 504;
    public static final int ADD_HAND_CAR = 505;
    public static final int SELECT_DRIVER = 506;
    public static final int REQUEST_BIND_CARD = 507;

    public static final int REQUEST_CALENDAR = 600;
    public static final int REQUEST_CODE_CALENDAR = 601;
    public static final int REQUEST_LOAD_TIME = 602;
    public static final int REQUEST_UNLOAD_TIME = 603;
    public static final int REQUEST_START_DATE = 604;
    public static final int REQUEST_END_DATE = 605;

    /**
     * Leaves the app by finishing every open screen (the logout opens the login screen right after).
     */
    public static void exit() {
        ActivityTracker.finishAll();
    }
}
