package com.elvavan.cnmeach.newpack.common.net.download;

/**
 * Why a download failed: the storage could not take the file, or the transfer itself failed.
 */
public enum AudioError {
	AL_HTTP_DOWNLOAD_TYPE_ERROR_NETWORK,
	AL_HTTP_DOWNLOAD_TYPE_ERROR_EXTENAL_STORAGE_OUT_OF_RANGE
}
