/*
 * Checks Voter's per-axis weights for each preference type and which party Voter.best chooses.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class VoterTest {
    @Test
    public void weightsFollowThePreferenceType() {
	Voter uniform = new Voter(0.1, 0.5, 0);
	Voter centrist = new Voter(0.1, 0.5, 1);
	Voter extremist = new Voter(0.1, 0.5, 2);

	// Type 0 weights both axes equally at 1.0.
	assertEquals(1.0, uniform.strx, 1e-9);
	assertEquals(1.0, uniform.stry, 1e-9);
	assertEquals(0.4, centrist.strx, 1e-9);
	assertEquals(2.0, centrist.stry, 1e-9);
	assertEquals(1.6, extremist.strx, 1e-9);
	assertEquals(0.0, extremist.stry, 1e-9);
    }

    @Test
    public void bestIsNearestByWeightedDistanceTiesGoingLow() {
	// Weights 1.6 and 0.8: party 0 is nearer on the plane, party 1 by the voter's weights.
	Voter voter = new Voter(0.1, 0.3, 2);
	Party party[] = { new Party(0.25, 0.3, 0), new Party(0.1, 0.5, 1) };

	// The weights outweigh the plane distances, so party 1 is chosen although party 0 is closer.
	assertSame(party[1], voter.best(party));
	// Moving party 1 onto party 0's spot makes an exact tie, which must go to the lower index.
	party[1].xloc = 0.25;
	party[1].yloc = 0.3;
	assertSame(party[0], voter.best(party));
    }
}
