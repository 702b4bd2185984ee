package com.weldadex.bankselect;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valsavan.base.app.App;
import com.weldadex.network.vo.BankCodeVo;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Finds the issuing bank of a card number from its leading digits (the card BIN). The table is
 * the asset bankselect/bank_bin.json: one entry per bank with its bankCode, bankName and the
 * list of its BIN prefixes in "bins". The longest prefix the number starts with wins.
 */
public class BankParseHelper {
    private static final String BANK_BIN_FILE = "bankselect/bank_bin.json";
    private static JsonArray banks;

    /**
     * The bank of the card number (digits only), or null when no prefix matches.
     */
    public static BankCodeVo getBankCodesBean(String cardNo) {
        if (TextUtils.isEmpty(cardNo)) {
            return null;
        }
        JsonObject found = null;
        int foundLength = 0;
        for (JsonElement element : banks()) {
            JsonObject bank = element.getAsJsonObject();
            for (JsonElement bin : bank.getAsJsonArray("bins")) {
                String prefix = bin.getAsString();
                if (prefix.length() > foundLength && cardNo.startsWith(prefix)) {
                    found = bank;
                    foundLength = prefix.length();
                }
            }
        }
        return found == null ? null : new Gson().fromJson(found, BankCodeVo.class);
    }

    private static synchronized JsonArray banks() {
        if (banks == null) {
            try (Reader reader = new InputStreamReader(App.context.getAssets().open(BANK_BIN_FILE), StandardCharsets.UTF_8)) {
                banks = JsonParser.parseReader(reader).getAsJsonArray();
            } catch (IOException e) {
                throw new IllegalStateException("asset " + BANK_BIN_FILE + " missing", e);
            }
        }
        return banks;
    }
}
