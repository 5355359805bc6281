/*
 * Status values that UserInfoParseResult reports: success, HTTP, JSON or another failure.
 */
package com.elvavan.cnmeach.helper.weixin;

enum PayErrorCode {
    ERR_OK,
    ERR_HTTP,
    ERR_JSON,
    ERR_OTHER
}
