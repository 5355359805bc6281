/*
 * Callback for transfer progress that reports state, title, message, file path, sizes and the
 * begin and end transfer positions.
 */
package com.elvavan.cnmeach.activity;

interface TransferListener {
    public void onTransferUpdate(String state, String title, String message, String filePath, long packSize, long totoalSize, long beginTransferPos, long endTransferPos);
}
