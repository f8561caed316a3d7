package oog.melee.tybalt;

import robocode.AdvancedRobot;
import robocode.RobotDeathEvent;
import robocode.ScannedRobotEvent;
import robocode.util.Utils;

// Melee radar lock bot: locks onto the closest enemy and orbits it at a preferred distance
public class TybaltMelee extends AdvancedRobot {
    static double absBearing;
    static String enemyName;
    static double enemyDistance;
    static double move;
    static double aim;

    final static int DISTANCE = 600; // preferred distance to enemies

    final static int bigNumber = 1000000000; // scale factor for movement and target reset


	public void run() {

		enemyDistance = 100000;

		setAdjustGunForRobotTurn(true);
		setTurnRadarRightRadians(Double.POSITIVE_INFINITY);

		while (true) {

			// Turns perpendicular to the target, to orbit it.
			setTurnRightRadians(Utils.normalRelativeAngle(absBearing + Math.PI/2 - getHeadingRadians()));

			setTurnGunRightRadians(Utils.normalRelativeAngle(absBearing - getGunHeadingRadians()) + aim);

			setFire(500/enemyDistance); // shoot small bullets

			execute();
		}
	}

	public void onScannedRobot(ScannedRobotEvent e) {

		if(Math.abs(e.getBearing()) < 90) { // enemy in front
		    // At distance 300 this is 1e9 units; negative when farther than DISTANCE.
		    move -= (bigNumber * ((DISTANCE - e.getDistance()) / e.getDistance()));
		}
		else { // enemy is behind
		    move += (bigNumber * ((DISTANCE - e.getDistance()) / e.getDistance()));
		    }
		setAhead(move);

		if(e.getDistance() < enemyDistance || e.getName().equals(enemyName)) {

                // Flipping the radar by its remaining turn sweeps it back over this enemy, holding
                // the lock; while the gun is hot it keeps spinning and can find closer enemies.
                if(getGunHeat() <= 1.0) setTurnRadarLeftRadians(getRadarTurnRemainingRadians());

				// Lock onto this enemy.

				enemyName = e.getName();

				move = 0;

				enemyDistance = e.getDistance();

				absBearing = e.getBearingRadians() + getHeadingRadians();

				// Lateral velocity divided by 18 gives a lead angle; at top speed 8 that is about
				// 0.44 radians.
				aim = e.getVelocity() * Math.sin(e.getHeadingRadians() - absBearing) / 18;
			}
	}

	public void onRobotDeath(RobotDeathEvent e) {
		// Any later scan is nearer than this, so the next robot seen becomes the target.
		enemyDistance = bigNumber;
	}
}
