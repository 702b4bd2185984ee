package com.weldadex.logisticsdriver.haier.ui.view;

import com.weldadex.logisticsdriver.view.PdfPreviewView;

/**
 * Shows a signed e-contract PDF (showPdf gets the local file).
 */
public interface ElectronicContractView extends PdfPreviewView {
}
