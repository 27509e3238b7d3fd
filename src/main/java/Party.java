/**
 * Models a party as a point in the unit square. votetotal counts the voters who would pick it at a
 * trial point by moving it there briefly and then restoring its location. move performs a random
 * local search from the current spot. oldx and oldy keep the previous location for drawing the
 * trail.
 */
public class Party {
    final static int TSEARCH = 10;	// search parameter
    final static double SRANGE = 0.05;	// search parameter

    double xloc, yloc;			// location of party
    double oldx, oldy;			// previous location of party
    boolean incumbent;			// incumbent status
    int id;				// party id

    public Party(double xloc, double yloc, int id) {
	oldx = this.xloc = xloc;
	oldy = this.yloc = yloc;
	this.id = id;
	incumbent = false;
    }

    public void setIncumbent(boolean status) {
	incumbent = status;
    }

    public boolean isIncumbent() {
	return incumbent;
    }

    public int votetotal(Party[] party, Voter[] voter,
			 double x, double y) {
	// Voter.best reads xloc and yloc, so the party must stand at the trial point while counting;
	// restoring afterwards leaves its location unchanged.
	double xsave = this.xloc;
	double ysave = this.yloc;
	int votetotal = 0;

	this.xloc = x;
	this.yloc = y;

	for (int v = 0; v < KMP.TVOTERS; v++) {
	    // Identity comparison; when distances tie, Voter.best favours the earlier party in the
	    // array.
	    if (voter[v].best(party) == this) votetotal++;
	}
	this.xloc = xsave;
	this.yloc = ysave;
	return votetotal;
    }

    public void move(Party[] party, Voter[] voter) {
	int bestvote;
	double x, y, newx, newy;
	int votetotal;

	// Saved before moving so plotparty can draw the step taken.
	oldx = this.xloc;
	oldy = this.yloc;

	x = this.xloc;
	y = this.yloc;
	bestvote = votetotal(party, voter,
			     this.xloc, this.yloc);
	for (int search = 0; search < TSEARCH; search++) {
	    // Offset is uniform in (-SRANGE, SRANGE], e.g. nextDouble 0.25 gives 0.05 - 0.025 =
	    // +0.025. Every candidate is drawn around the unmoved location and then clamped to [0,1].
	    newx = this.xloc + SRANGE - KMP.rand.nextDouble()*2*SRANGE;
	    if (newx > 1) newx = 1;
	    if (newx < 0) newx = 0;
	    newy = this.yloc + SRANGE - KMP.rand.nextDouble()*2*SRANGE;
	    if (newy > 1) newy = 1;
	    if (newy < 0) newy = 0;
	    votetotal = votetotal(party, voter, newx, newy);
	    // Using >= lets an equally good candidate replace the best, so the party can drift across
	    // flat regions.
	    if (votetotal >= bestvote) {
		bestvote = votetotal;
		x = newx;
		y = newy;
	    }
	}
	this.xloc = x;
	this.yloc = y;
    }

    public String toString() {
	// "i" marks the incumbent, "c" a challenger.
	String status = isIncumbent() ? "i" : "c";

	return "p:" + status + " x=" + xloc + " y=" + yloc;
    }
}
