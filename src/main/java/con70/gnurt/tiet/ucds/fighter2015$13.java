package con70.gnurt.tiet.ucds;

class fighter2015$13 implements Runnable {
    final fighter2015 outer;

    fighter2015$13(fighter2015 outer) {
        super();
        this.outer = outer;
    }

    public void run() {
        if (outer.sjpadsready) {
            outer.message = outer.mHandler.obtainMessage();
            outer.message.what = 0;
            outer.message.sendToTarget();
        }
    }
}
