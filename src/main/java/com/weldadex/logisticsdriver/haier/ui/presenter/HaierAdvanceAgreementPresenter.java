package com.weldadex.logisticsdriver.haier.ui.presenter;

import com.weldadex.logisticsbase.storage.SharedPrefs;
import com.weldadex.logisticsdriver.presenter.PdfDownloadPresenter;
import com.weldadex.network.config.ServerConfig;

/**
 * Downloads the fee confirmation of a freight advance as a PDF from the app's server.
 */
public class HaierAdvanceAgreementPresenter extends PdfDownloadPresenter {

    public void getPdf(String settlementId, String receiptDate) {
        String token = SharedPrefs.getStringValue("shared_preference_token", null);
        getPdf(ServerConfig.getServerHost() + "advance/downloadAdvanceAgreement?token=" + token
                + "&settlementId=" + settlementId + "&receiptDate=" + receiptDate);
    }
}
