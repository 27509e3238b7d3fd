import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Reads the window back after a run. Positions are those of the layout for grid 50, resolution 4
 * and two parties: landscapes from (20, 40) and (240, 40), the key at (20, 280) and the utility
 * map's bottom row at (240, 480), one grid point every 4 pixels.
 */
public class GraphsTest {
    @Test
    public void windowShowsTheKeyLandscapesAndUtilityMap() throws Exception {
	new KMP().init();
	Graphs display = KMP.display;
	Toolkit.getDefaultToolkit().sync();
	BufferedImage shot = new Robot().createScreenCapture(
	    new Rectangle(display.getLocationOnScreen(), display.getSize()));
	List<Color> shades = Arrays.asList(display.color);

	// The key: 10 pixels a shade, brightest on the left.
	for (int cell = 0; cell <= Graphs.GRADS; cell++) {
	    assertEquals(display.color[Graphs.GRADS - cell].getRGB(), shot.getRGB(25 + 10*cell, 287));
	}
	// Each landscape is all shades but for the party's own mark, with its colour bar below.
	for (int p = 0; p < KMP.TPARTIES; p++) {
	    int marks = 0;

	    for (int x = 0; x <= 50; x++) {
		for (int y = 0; y <= 50; y++) {
		    if (!shades.contains(new Color(shot.getRGB(20 + 220*p + 4*x + 1, 240 - 4*y + 1)))) marks++;
		}
	    }
	    assertTrue(marks <= 4);
	    assertEquals(display.pcolor[p].getRGB(), shot.getRGB(20 + 220*p + 100, 250));
	}
	// The utility map: the lowest grid point in color[0], the highest in color[GRADS]; the trails
	// of the parties cover some points, and at least one incumbent mark and grey line show.
	double utility[][] = new double[51][51];
	double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
	int matches = 0, incumbent = 0, trail = 0;

	for (int x = 0; x <= 50; x++) {
	    for (int y = 0; y <= 50; y++) {
		utility[x][y] = KMP.getAggregateUtility(x/50.0, y/50.0);
		min = Math.min(min, utility[x][y]);
		max = Math.max(max, utility[x][y]);
	    }
	}
	for (int x = 0; x <= 50; x++) {
	    for (int y = 0; y <= 50; y++) {
		int shade = (int) (Graphs.GRADS*(utility[x][y] - min)/(max - min));
		if (shot.getRGB(240 + 4*x + 1, 480 - 4*y + 1) == display.color[shade].getRGB()) matches++;
	    }
	}
	for (int x = 240; x < 444; x++) {
	    for (int y = 280; y < 484; y++) {
		if (shot.getRGB(x, y) == Color.black.getRGB()) incumbent++;
		if (shot.getRGB(x, y) == Color.gray.getRGB()) trail++;
	    }
	}
	assertTrue(matches > 51*51/2);
	assertTrue(incumbent > 0 && trail > 0);
    }
}
