package com.weldadex.logisticsdriver.haier.ui.view;

import com.weldadex.logisticsdriver.view.PdfPreviewView;

/**
 * Shows the freight-advance fee confirmation PDF (showPdf gets the local file).
 */
public interface HaierAdvanceAgreementView extends PdfPreviewView {
}
