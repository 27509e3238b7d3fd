/*
 * Tests the election count, the aggregate utility surface and the printed trace of a whole run.
 * They work by filling KMP's static voter and party arrays directly before calling in. Each test
 * sets all TVOTERS voters itself, so values left over from another test do not matter. The trace
 * test then checks the output line by line against the round structure.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class KMPTest {
    @Test
    public void electionGoesToTheMostVotesTiesGoingLow() {
	// Half the voters at x = 0.2, half at 0.8.
	for (int v = 0; v < KMP.TVOTERS; v++) {
	    KMP.voter[v] = new Voter(v % 2 == 0 ? 0.2 : 0.8, 0.5, 0);
	}
	KMP.party[0] = new Party(0.2, 0.5, 0);
	KMP.party[1] = new Party(0.8, 0.5, 1);

	// Each party sits on one half of the voters, so the count ties and the lower index is
	// expected.
	assertEquals(0, KMP.election());
	// From 0.9, party 0 is farther than party 1 from both halves: 0.7 against 0.6 from the voters
	// at 0.2, and 0.1 against 0 from the voters at 0.8.
	KMP.party[0].xloc = 0.9;
	assertEquals(1, KMP.election());
    }

    @Test
    public void aggregateUtilityIsHighestWhereTheVotersAre() {
	for (int v = 0; v < KMP.TVOTERS; v++) {
	    KMP.voter[v] = new Voter(0.2, 0.7, 0);
	}
	double best = KMP.getAggregateUtility(0.2, 0.7);

	for (int x = 0; x <= 10; x++) {
	    for (int y = 0; y <= 10; y++) {
		// Only the voters' own grid point (0.2, 0.7) is skipped, and every other point must score
		// strictly below it.
		if (x != 2 || y != 7) {
		    assertTrue(KMP.getAggregateUtility(x/10.0, y/10.0) < best);
		}
	    }
	}
    }

    @Test
    public void runPrintsEachRound() {
	PrintStream stdout = System.out;
	ByteArrayOutputStream trace = new ByteArrayOutputStream();

	System.setOut(new PrintStream(trace, true));
	try {
	    new KMP().init();
	} finally {
	    System.setOut(stdout);
	}
	// The \R pattern matches any line break, so the split does not depend on the platform's
	// separator.
	String line[] = trace.toString().split("\\R");
	Pattern position = Pattern.compile("p:([ic]) x=(\\S+) y=(\\S+)");
	String last[] = new String[KMP.TPARTIES];
	int l = 0, moves = 0;

	assertTrue(line[l++].matches("Random Seed: \\d+"));
	for (int t = 0; t < KMP.TIME; t++) {
	    int incumbents = 0;

	    assertEquals("Time: " + t, line[l++]);
	    for (int p = 0; p < KMP.TPARTIES; p++) {
		Matcher m = position.matcher(line[l]);

		assertTrue(m.matches());
		// An incumbent stands still for a round; the others search.
		if (last[p] != null && last[p].startsWith("p:i")) {
		    // The first three characters carry the incumbent flag, so dropping them compares the
		    // coordinates alone.
		    assertEquals(last[p].substring(3), line[l].substring(3));
		} else if (last[p] != null && !last[p].substring(3).equals(line[l].substring(3))) {
		    // A move is counted only for a party that was not incumbent last round and whose
		    // position changed.
		    moves++;
		}
		last[p] = line[l++];
		if (m.group(1).equals("i")) incumbents++;
		for (int c = 2; c <= 3; c++) {
		    double coordinate = Double.parseDouble(m.group(c));
		    assertTrue(coordinate >= 0 && coordinate <= 1);
		}
	    }
	    assertEquals(1, incumbents);
	}
	assertTrue(moves > 0);
	assertEquals("Program terminated normally", line[l++]);
	// split drops trailing empty strings, so this fails if any text follows the termination line.
	assertEquals(l, line.length);
    }
}
