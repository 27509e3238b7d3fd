/*
 * Runs the whole simulation from the applet's init. It seeds the shared random generator from the
 * clock, scatters parties and voters uniformly over the unit square, and makes party 0 incumbent.
 * It draws the starting state, then runs TIME rounds in which challengers move, an election picks
 * the new incumbent, and results print and redraw. The static party, voter and rand fields are
 * shared with Party and Graphs. The display is built when the class loads, so its frame opens
 * before init runs.
 */
import java.applet.Applet;
import java.awt.Graphics;
import java.util.Random;

public class KMP extends Applet {
    final static int PREFTYPE = 2;	// |0-uniform|1-centrist|2-extremist|
    final static int GRIDSIZE = 50;
    final static int RESOLUTION = 4;
    /**
     * Landscapes are redrawn only on rounds 0, 10, 20 and so on, because each redraw counts votes
     * at every grid point.
     */
    final static int UPDATEDISPLAY = 10;
    final static int TVOTERS = 500;
    final static int TPARTIES = 2;	// number of parties (up to 5)
    final static int TIME = 100;	// length of election campaign

    static Party party[] = new Party[TPARTIES];
    static Voter voter[] = new Voter[TVOTERS];
    static Random rand = new Random();

    static Graphs display = new Graphs(GRIDSIZE, RESOLUTION, TPARTIES);

    /**
     * Counts each party's votes at its current location. The strict comparison gives ties to the
     * lowest index.
     */
    public static int election() {
	int victor, top;
	int votetotal[] = new int[TPARTIES];

	for (int i = 0; i < TPARTIES; i++) {
	    votetotal[i] = party[i].votetotal(party, voter,
					      party[i].xloc, party[i].yloc);
	}

	victor = 0;
	top = votetotal[victor];
	for (int p = 1 ; p < TPARTIES ; p++) {
	    if (votetotal[p] > top) {
		top = votetotal[p];
		victor = p;
	    }
	}

	return victor;
    }

    /**
     * Sums negative square roots of each voter's weighted distance to (x,y), so values nearer zero
     * mean voters are closer overall. The probe party serves only as a location.
     */
    public static double getAggregateUtility(double x, double y) {
	Party probe = new Party(x, y, 0);
	double sumdist = 0.0;
	for (int i = 0; i < TVOTERS; i++) {
	    sumdist -= Math.sqrt(voter[i].dist(probe));
	}
	return sumdist;
    }

    public void init() {
	long seed = System.currentTimeMillis();

	rand.setSeed(seed);
	// Printing the seed lets a run be repeated.
	System.out.println("Random Seed: " + seed);
	for (int p = 0; p < TPARTIES; p++) {
	    party[p] = new Party(rand.nextDouble(),
				 rand.nextDouble(),
				 p);
	}
	for (int v = 0; v < TVOTERS; v++) {
	    voter[v] = new Voter(rand.nextDouble(),
				 rand.nextDouble(),
				 PREFTYPE);
	}

	party[0].setIncumbent(true);



	display.setup();
	display.plotlandscapes(party, voter);


	display.plotaggutility();
	display.plotparties(party);

	for (int t = 0; t < TIME; t++) {
	    // campaign
	    for (int p = 0; p < TPARTIES; p++) {
		// An incumbent holds still for one round and drops the status. The election below then
		// grants it to the winner, so exactly one party is incumbent afterwards.
		if (!party[p].isIncumbent()) {
		    party[p].move(party, voter);
		} else {
		    party[p].setIncumbent(false);
		}
	    }
	    // vote
	    party[election()].setIncumbent(true);
	    // print
	    System.out.println("Time: " + t);
	    for (int p = 0 ; p < TPARTIES ; p++) {
		System.out.println(party[p].toString());
	    }
	    // update display
	    if ((t % UPDATEDISPLAY) == 0) {
		display.plotlandscapes(party, voter);
	    }
	    display.plotparties(party);
	}
	System.out.println("Program terminated normally");
    }

    public void paint(Graphics g) {
    }
}
