package com.igaworks.displayad.a;

/**
 * Finishes the SDK's setup (h) off the main thread, then starts the spot again.
 */
class c implements Runnable {

    private final a a;
    private final String b;

    c(a owner, String spotId) {
        this.a = owner;
        this.b = spotId;
    }

    @Override
    public void run() {
        h.a(this.a.context, true);
        this.a.a(this.b);
    }
}
