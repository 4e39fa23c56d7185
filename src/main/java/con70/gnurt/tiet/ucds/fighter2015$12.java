package con70.gnurt.tiet.ucds;

class fighter2015$12 implements Runnable {
    final fighter2015 outer;

    fighter2015$12(fighter2015 outer) {
        super();
        this.outer = outer;
    }

    public void run() {
        outer.pausecount++;
        if (outer.pausecount == 3 || outer.pausecount == 2 || outer.pausecount == 4)
            outer.showads();
        else if (outer.pausecount == 1) {
            outer.message = outer.mHandler.obtainMessage();
            outer.message.what = 0;
            outer.message.sendToTarget();
        }

        if (outer.pausecount == 4) {
            outer.pausecount = 0;
        }
    }
}
