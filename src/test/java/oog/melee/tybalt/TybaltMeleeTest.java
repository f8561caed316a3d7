/*
 * Runs seeded Robocode battles and checks the results: battle() runs one to completion and returns
 * the sorted results a listener captured, and the tests check that the robot places first among
 * five and deals no ram damage against sample.SittingDuck.
 */
package oog.melee.tybalt;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

import robocode.BattleResults;
import robocode.control.BattleSpecification;
import robocode.control.BattlefieldSpecification;
import robocode.control.RandomFactory;
import robocode.control.RobocodeEngine;
import robocode.control.events.BattleAdaptor;
import robocode.control.events.BattleCompletedEvent;

// Runs battles in Robocode's engine, which loads the robot from target/classes (ROBOTPATH)
public class TybaltMeleeTest {
    static final String TYBALT = "oog.melee.tybalt.TybaltMelee*";

	static BattleResults[] battle(int rounds, String robots) {
		// A one-element array lets the anonymous listener store the results, since captured locals
		// cannot be reassigned.
		final BattleResults[][] results = new BattleResults[1][];
		RobocodeEngine engine = new RobocodeEngine(new File("target"));
		engine.addBattleListener(new BattleAdaptor() {
			public void onBattleCompleted(BattleCompletedEvent e) {
				results[0] = e.getSortedResults();
			}
		});
		// A fixed seed makes each run repeatable, so the assertions stay stable.
		RandomFactory.resetDeterministic(1);
		// Passing true waits for the battle to end, so results[0] is set before it is returned.
		engine.runBattle(new BattleSpecification(rounds, new BattlefieldSpecification(800, 600),
				engine.getLocalRepository(robots)), true);
		engine.close();
		return results[0];
	}

	@Test
	public void winsMelee() {
		BattleResults[] results = battle(10, TYBALT + ",sample.Walls,sample.SpinBot,sample.Crazy,sample.Tracker");
		assertEquals(5, results.length);
		// Sorted results put the top scorer at index zero.
		assertEquals(TYBALT, results[0].getTeamLeaderName());
	}

	@Test
	public void holdsDistanceWithoutRamming() {
		BattleResults[] results = battle(1, TYBALT + ",sample.SittingDuck");
		assertEquals(2, results.length);
		for (BattleResults r : results) {
			if (r.getTeamLeaderName().equals(TYBALT)) assertEquals(0, r.getRamDamage());
		}
	}
}
