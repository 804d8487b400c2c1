// Stand-in for the Qiyu customer-service SDK's consult source (where a chat was opened from).
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public String uri;
    public String title;
    public String custom;
    public long groupTmpId;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
