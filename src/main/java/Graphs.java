/*
 * Simulates drawing of party competition on an AWT panel placed in its own frame. The constructor
 * sizes the frame for one vote landscape per party in a top row plus a lower row, and builds a red
 * shading ramp. setup draws the legend and run parameters once. plotlandscapes shades each party's
 * potential vote at every grid point. plotaggutility shades total voter utility, and plotparties
 * marks party positions and moves on that panel. Every drawing method fetches its own Graphics and
 * disposes it while paint draws nothing, so calls only work after the frame is shown.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Panel;

public class Graphs extends Panel {
    /**
     * Number of shading steps; colour arrays hold GRADS+1 entries, so valid indices run 0 to GRADS
     * inclusive.
     */
    static final int GRADS = 20;
    int grid, resolution, tpanels, xoffset, yoffset, border;
    Color color[];
    Color pcolor[];

    public Graphs(int grid, int resolution, int tpanels) {
	xoffset = 20;
	yoffset = 40;
	border = 20;
	color = new Color[GRADS+1];
	pcolor = new Color[] {
	    Color.orange,
	    Color.blue,
	    Color.green,
	    Color.pink,
	    Color.cyan
	};
	this.grid = grid;
	this.resolution = resolution;
	this.tpanels = tpanels;
	// With grid 50, resolution 4 and two panels this gives width 40 + 2*(200+20) = 480 and height
	// 80 + 2*(200+4+20) = 528.
	createSurface(2*xoffset + tpanels*(this.resolution*this.grid + border),
		      2*yoffset + 2*(this.resolution*this.grid +
				     this.resolution + border));
	// Red falls by 200/GRADS per step, 10 when GRADS is 20. color[20] is 255 and color[0] is 55,
	// so a higher index is brighter.
	for (int c = 0; c < GRADS+1; c++ ) {
	    color[GRADS - c] = new Color((int ) (255 - c*200/(double ) GRADS),
					      0, 0);
	}
    }

    public void createSurface(int width, int height) {
	Frame frame = new Frame();

	frame.setTitle("(c)1999 Alex Sample, Example Lab");
	frame.setSize(width, height);
	frame.add(this);
	frame.show();
    }

    public void paint(Graphics g) {

    }

    public void setup() {
	Font font = new Font("Monospaced", Font.PLAIN, 14);
        FontMetrics fm = getFontMetrics(font);
	int hstep;
	int aheight;
	Graphics g;

	aheight = fm.getHeight();
	g = getGraphics();
	g.setFont(font);
	// Legend cell width; 50*4/20 = 10 pixels, giving 21 cells of 10 pixels.
	hstep = grid*resolution/GRADS;


	int x = xoffset;
	// Places the legend below the top row of landscape panels.
	int y = yoffset + (grid*resolution + border) + border;
	for (int cell = 0 ; cell < GRADS+1 ; cell++) {
	    // Runs from brightest at the left (index GRADS) to darkest at the right.
	    g.setColor(color[GRADS - cell]);
	    g.fillRect(hstep*cell + x, y, hstep, 15);
	}

	y = y + 15 + aheight;
	g.setColor(Color.black);
	g.drawString("Voters = " + KMP.TVOTERS, x, y);
	y = y + aheight;

	String ptitle;
	switch (KMP.PREFTYPE) {
	case 0:
	    ptitle = "Uniform";
	    break;
	case 1:
	    ptitle = "Centrist";
	    break;
	case 2:
	    ptitle = "Extremist";
	    break;
	default:
	    ptitle = "Unknown";
	}
	g.drawString("Preferences = " + ptitle, x, y);
	y = y + aheight;
	g.drawString("Search Range = " + Party.SRANGE, x, y);
	y = y + aheight;
	g.drawString("Search Attempts = " + Party.TSEARCH, x, y);


	for (int p = 0; p < KMP.TPARTIES; p++) {
	    // Draws a strip in the party's colour under its landscape; pcolor has five entries, so p
	    // must stay below five.
	    x = xoffset + p*(grid*resolution + border);
	    y = yoffset + grid*resolution;
	    g.setColor(pcolor[p]);
	    g.fillRect(x, y + resolution + 5,
		       (grid + 1)*resolution, 5);
	}
	g.dispose();
    }


    public void plotlandscapes(Party[] party, Voter[] voter) {
	for (int p = 0; p < KMP.TPARTIES; p++) {
	    plotvoterlandscape(party[p], party, voter);
	}
    }


    public void plotvoterlandscape(Party myparty, Party[] party,
				   Voter[] voter) {
	Graphics g;
	int x, y, magnitude;
	int votetotal;

	g = getGraphics();
	// Each party's landscape sits in the column given by its id.
	x = xoffset + myparty.id*(grid*resolution + border);
	// Bottom edge of the panel; row grows upward and column rightward.
	y = yoffset + grid*resolution;

	for (int column = 0; column < grid+1; column++) {
	    for (int row = 0; row < grid+1; row++) {
		votetotal = myparty.votetotal(party, voter,
				(double ) column/grid, (double ) row/grid);
		// Integer scaling of the vote share to a colour index, e.g. 260 of 500 votes gives
		// 20*260/500 = 10; all 500 gives 20, the top index.
		magnitude = GRADS*votetotal/(KMP.TVOTERS);
		g.setColor(color[magnitude]);
		g.fillRect(x  + column*resolution,
			   y  - row*resolution,
			   resolution, resolution);
	    }
	}

	// Marks the party's actual position on its own landscape.
	if (myparty.isIncumbent()) {
	    g.setColor(Color.white);
	} else {
	    g.setColor(Color.green);
	}
	// Locations in [0,1] scale to grid*resolution pixels, and y is subtracted so higher yloc plots
	// higher.
	g.fillRect((int ) (x + myparty.xloc*grid*resolution),
		   (int ) (y - myparty.yloc*grid*resolution),
		   resolution, resolution);
	g.dispose();
    }

    public void plotaggutility() {
	Graphics g;
	int x, y, magnitude;
	double utility, max, min;

	g = getGraphics();
	// Aggregate panel is the second column of the lower row, anchored at its bottom edge.
	x = xoffset + (grid*resolution + border);
	y = yoffset + 2*(grid*resolution + border);

	// Seeds max and min from corner (0,0), which the scan below also visits.
	max = min = KMP.getAggregateUtility(0, 0);

	for (int column = 0; column < grid+1; column++) {
	    for (int row = 0; row < grid+1; row++) {
		utility = KMP.getAggregateUtility((double) column/grid,
					      (double) row/grid);
		if (utility > max) max = utility;
		if (utility < min) min = utility;
	    }
	}

	for (int column = 0; column < grid+1; column++) {
	    for (int row = 0; row < grid+1; row++) {
		utility = KMP.getAggregateUtility((double) column/grid,
					      (double) row/grid);
		// Maps min to index 0 and max to GRADS. Utility is a negative distance sum, so brightest
		// red marks where voters are closest in total.
		magnitude = (int ) (GRADS * (utility - min)/(max - min));
		g.setColor(color[magnitude]);
		g.fillRect(x + column*resolution,
			   y - row*resolution,
			   resolution, resolution);
	    }
	}
	g.dispose();
    }

    public void plotparties(Party[] party) {
	for (int p = 0; p < KMP.TPARTIES; p++) {
	    plotparty(party[p]);
	}
    }

    public void plotparty(Party myparty) {
	Graphics g;
	int x, y;

	g = getGraphics();
	x = xoffset + (grid*resolution + border);
	y = yoffset + 2*(grid*resolution + border);
	// Incumbent is drawn black, challengers in their own colour.
	if (myparty.isIncumbent()) {
	    g.setColor(Color.black);
	} else {
	    g.setColor(pcolor[myparty.id]);
	}
	g.fillRect((int ) (x + myparty.xloc*grid*resolution),
		   (int ) (y - myparty.yloc*grid*resolution),
		   resolution, resolution);
	// Gray line joins the cell centres of the current and previous locations, showing the last
	// move.
	g.setColor(Color.gray);
	g.drawLine((int ) (x + myparty.xloc*grid*resolution + resolution/2),
		   (int ) (y - myparty.yloc*grid*resolution + resolution/2),
		   (int ) (x + myparty.oldx*grid*resolution + resolution/2),
		   (int ) (y - myparty.oldy*grid*resolution + resolution/2));
	g.dispose();
    }
}
