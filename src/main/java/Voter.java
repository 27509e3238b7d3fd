/**
 * Holds a voter's ideal point and per-axis weights set by preference type. dist gives the weighted
 * squared distance to a party, and best returns the nearest party, keeping the earliest on ties.
 */
public class Voter {
    double xideal, yideal;
    double strx, stry;

    public Voter(double xideal, double yideal, int preftype) {
	this.xideal = xideal;
	this.yideal = yideal;

	switch(preftype) {
	case 1:		// centrist
	    // Weights run from 2 at the centre to 0 at the edges; the extremist case reverses this.
	    strx = 4.0 * (0.5 - Math.abs(xideal - 0.5));
	    stry = 4.0 * (0.5 - Math.abs(yideal - 0.5));
	    break;
	case 2:		// extremist
	    strx = 4.0 * Math.abs(xideal - 0.5);
	    stry = 4.0 * Math.abs(yideal - 0.5);
	    break;
	case 0:		// uniform
	default:
	    strx = 1.0;
	    stry = 1.0;
	}
    }

    double dist(Party p) {
	return (strx * (p.xloc - xideal)*(p.xloc - xideal) +
	    stry * (p.yloc - yideal)*(p.yloc - yideal));
    }

    public Party best(Party[] party) {
	Party best;
	double min;

	best = party[0];
	min = dist(party[0]);

	for (int p = 1 ; p < KMP.TPARTIES ; p++) {
	    double candmin;

	    candmin = dist(party[p]);
	    if (candmin < min) {
		best = party[p];
		min = candmin;
	    }
	}
	return best;
    }

    public String toString() {
	return "v: x=(" + strx + ")" + xideal + " y=" +
					"(" + stry + ")" + yideal;
    }
}
