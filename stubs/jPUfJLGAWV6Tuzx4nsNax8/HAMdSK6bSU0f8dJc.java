// Stand-in for a media-player listener (obfuscated), as app.billing.BillingCallback names it; only the members it uses.
package jPUfJLGAWV6Tuzx4nsNax8;

public interface HAMdSK6bSU0f8dJc {
    void w5nlSb0Wy2ivrOob();
}
