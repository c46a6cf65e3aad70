// Stand-in for the Qiyu customer service SDK, not rebuilt here: the page a consultation starts from.
package com.qiyukf.unicorn.api;

public class ConsultSource {
}
