/*
 * Holds four named integer constants as public static final fields; the class has no state or
 * logic.
 */
package cm.logic;

public final class R$xml {
    public static final int alive_account_authenticator=0x7f110001;
    public static final int alive_sync_adapter=0x7f110002;
    public static final int gdt_file_path=0x7f110004;
    public static final int tt_file_path=0x7f110006;

    public R$xml() {
    }
}
