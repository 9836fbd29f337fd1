/*
 * Checks scanned QR text for an organisation id or for a server-validated uuid.
 */
package com.brarerio.vgmap.domain.qr_scan;

import com.brarerio.vgmap.base.BaseCallback;

public interface QrScanModel {

    void checkIsOrgUrl(String url, BaseCallback<Integer> callback);
    void checkUuid(String url, BaseCallback<String> callback);
}
