package com.weldadex.logisticsdriver.haier.ui.presenter;

import com.weldadex.logisticsdriver.presenter.PdfDownloadPresenter;
import com.weldadex.network.config.HostConfig;

/**
 * Downloads a signed e-contract PDF; a path relative to the server is taken from the picture host.
 */
public class ElectronicContractPresenter extends PdfDownloadPresenter {

    @Override
    public void getPdf(String url) {
        super.getPdf(url.startsWith("http") ? url : HostConfig.getPicServerHost() + url);
    }
}
