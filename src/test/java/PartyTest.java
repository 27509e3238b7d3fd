/*
 * Tests Party.votetotal and Party.move against voters written into KMP's static array, with party
 * 1 probing while party 0 stays put.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PartyTest {
    @Test
    public void votetotalCountsVotesAtAPointAndLeavesThePartyBe() {
	// Half the voters at x = 0.2, half at 0.8.
	for (int v = 0; v < KMP.TVOTERS; v++) {
	    KMP.voter[v] = new Voter(v % 2 == 0 ? 0.2 : 0.8, 0.5, 0);
	}
	Party party[] = KMP.party;
	party[0] = new Party(0.2, 0.5, 0);
	party[1] = new Party(0.8, 0.5, 1);

	// votetotal scores party 0 as if it stood at the given point; at (0.2, 0.5) it wins the half
	// of the voters there.
	assertEquals(KMP.TVOTERS/2, party[0].votetotal(party, KMP.voter, 0.2, 0.5));
	// At 0.9 party 1 at 0.8 is nearer to both halves, so party 0 gets nothing.
	assertEquals(0, party[0].votetotal(party, KMP.voter, 0.9, 0.5));
	// The probe must leave the party's own coordinates unchanged.
	assertEquals(0.2, party[0].xloc, 0);
	assertEquals(0.5, party[0].yloc, 0);
    }

    @Test
    public void moveNeverLosesVotesAndRecordsWhereItStood() {
	// Seeding KMP.rand makes the voter positions the same on every run.
	KMP.rand.setSeed(1);
	for (int v = 0; v < KMP.TVOTERS; v++) {
	    KMP.voter[v] = new Voter(KMP.rand.nextDouble(), KMP.rand.nextDouble(), 0);
	}
	Party party[] = KMP.party;
	party[0] = new Party(0.5, 0.5, 0);
	party[1] = new Party(0.9, 0.2, 1);

	for (int round = 0; round < 20; round++) {
	    double x = party[1].xloc, y = party[1].yloc;
	    int before = party[1].votetotal(party, KMP.voter, x, y);

	    party[1].move(party, KMP.voter);
	    assertEquals(x, party[1].oldx, 0);
	    assertEquals(y, party[1].oldy, 0);
	    // Compared with the votes at the start of the round, so a step that would lose votes must
	    // not stand.
	    assertTrue(party[1].votetotal(party, KMP.voter, party[1].xloc, party[1].yloc) >= before);
	}
    }

    @Test
    public void moveStaysWithinTheSpace() {
	// Party 0 sits on every voter, so party 1 wins none anywhere and takes each step it tries.
	for (int v = 0; v < KMP.TVOTERS; v++) {
	    KMP.voter[v] = new Voter(0.5, 0.5, 0);
	}
	Party party[] = KMP.party;
	party[0] = new Party(0.5, 0.5, 0);
	for (int corner = 0; corner < 2; corner++) {
	    // Corner 0 starts party 1 at (1, 0) and corner 1 at (0, 1), so both the upper and lower
	    // bounds of each axis are tested.
	    party[1] = new Party(1 - corner, corner, 1);

	    for (int round = 0; round < 20; round++) {
		party[1].move(party, KMP.voter);
		assertTrue(party[1].xloc >= 0 && party[1].xloc <= 1);
		assertTrue(party[1].yloc >= 0 && party[1].yloc <= 1);
	    }
	}
    }
}
