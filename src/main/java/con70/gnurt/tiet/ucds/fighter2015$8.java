package con70.gnurt.tiet.ucds;

class fighter2015$8 implements Runnable{
    final fighter2015 outer;

    fighter2015$8(fighter2015 outer) {
        super();
        this.outer = outer;
    }

    public void run() {
        outer.share();
    }
}
