/*
 * Stand-in for the platform's connect service: its notice request, sent as "core.getNotice".
 */
package com.huawei.hms.support.api.core;

import com.huawei.hms.core.aidl.IMessageEntity;
import com.huawei.hms.support.api.PendingResultImpl;
import com.huawei.hms.support.api.ResolveResult;
import com.huawei.hms.support.api.client.ApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.core.JosGetNoticeResp;

public final class ConnectService
{
    private ConnectService()
    {
    }
    
    /**
     * The result carries the reply and its status.
     */
    public static PendingResult<ResolveResult<JosGetNoticeResp>> getNotice(ApiClient client, int noticeType, String hmsSdkVersionName)
    {
        NoticeRequest request = new NoticeRequest(noticeType, hmsSdkVersionName);
        return new PendingResultImpl<ResolveResult<JosGetNoticeResp>, JosGetNoticeResp>(client, "core.getNotice", request)
        {
            public ResolveResult<JosGetNoticeResp> onComplete(JosGetNoticeResp response)
            {
                ResolveResult<JosGetNoticeResp> result = new ResolveResult<JosGetNoticeResp>(response);
                result.setStatus(new Status(response.getStatusCode()));
                return result;
            }
        };
    }
    
    private static class NoticeRequest implements IMessageEntity
    {
        private int noticeType;
        
        private String hmsSdkVersionName;
        
        NoticeRequest(int noticeType, String hmsSdkVersionName)
        {
            this.noticeType = noticeType;
            this.hmsSdkVersionName = hmsSdkVersionName;
        }
    }
}
