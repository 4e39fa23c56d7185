package con70.gnurt.tiet.ucds;

class fighter2015$6$1 {
    final fighter2015$6 outer;

    fighter2015$6$1(fighter2015$6 outer) {
        super();
        this.outer = outer;
    }

    public void onVideoCompleted() {
    }
}
