package com.igaworks.displayad.a;

/**
 * The refresh timer of a spot: with auto-refresh the spot moves to its next network, without it it
 * shows its current network again.
 */
class d implements Runnable {

    private final a a;
    private final boolean b;

    d(a owner, boolean autoRefresh) {
        this.a = owner;
        this.b = autoRefresh;
    }

    @Override
    public void run() {
        if (this.b) {
            this.a.d();
        } else {
            this.a.a(this.a.j_2);
        }
    }
}
