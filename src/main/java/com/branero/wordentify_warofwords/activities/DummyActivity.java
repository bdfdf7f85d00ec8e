package com.branero.wordentify_warofwords.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.branero.wordentify_warofwords.R;
import com.branero.wordentify_warofwords.application.WarOfWords;
import com.branero.wordentify_warofwords.corefunctions.PuzzleLibrary;
import com.branero.wordentify_warofwords.datacontainers.AiProfile;
import com.branero.wordentify_warofwords.listeners.CustomDialogClickListener;
import com.branero.wordentify_warofwords.listeners.DummyActivityCommandsListener;
import com.branero.wordentify_warofwords.listeners.GameModesCommandsListener;
import com.branero.wordentify_warofwords.listeners.RoomUpdateListener;
import com.branero.wordentify_warofwords.utilities.CustomDialog;
import com.branero.wordentify_warofwords.utilities.GooglePlayServicesHelper;
import com.branero.wordentify_warofwords.utilities.RealTimeMultiplayerHelper;

import java.util.ArrayList;

/**
 * Activity with no game screen of its own. It hosts the invitation dialog, the player picker, the
 * invitation inbox and the waiting room, then either starts Game or finishes. Chronometer ticks
 * drive the dialog auto-decline and the simulated invitation.
 */
public class DummyActivity extends Activity implements Chronometer.OnChronometerTickListener, CustomDialogClickListener,
        DummyActivityCommandsListener, GameModesCommandsListener, RoomUpdateListener
{
    /**
     * Used as the default when the intent has no MAX_PLAYERS_ALLOWED extra.
     */
    public final static int MAX_PLAYERS      = 2;
    public final static int MIN_PLAYERS      = 2;
    public static String TAG = "DummyActivity";
    public final static int GOOGLE_SIGNIN_RESOLUTION = 2;
    public final static int PLAYER_SELECTION = 1;
    public final static int RC_INVITATION_INBOX = 10001;
    public final static int RC_SELECT_PLAYERS = 10000;
    public final static int RC_WAITING_ROOM = 10002;
    public final static int PLAYER_WAITING_ROOM = 3;



    public final static int START_ACTIVITY = 10003;

    //CONSTANTS USED FOR BUNDLE INFORMATION
    public final static String ACTION = "ACTION";
    /**
     * Intent extra keys read in onCreate. ACTION picks the flow: GOOGLE_SIGNIN_RESOLUTION,
     * RC_SELECT_PLAYERS, RC_INVITATION_INBOX or RC_WAITING_ROOM; any other value runs no flow.
     */
    public final static String GAME_MODE = "GAME_MODE";
    public final static String ROOM = "ROOM";
    public final static String INVITATION = "INVITATION";
    public final static String MAX_PLAYERS_ALLOWED = "MAX_PLAYERS_ALLOWED";

    //number of seconds for simulated invite
    private final static long WAIT_TIME = MainMenu.waitingRoomTimeTrigger;

    private RealTimeMultiplayerHelper rtmHelper;
    private boolean started = false;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Counts chronometer ticks. It is reset to 0 when it reaches WAIT_TIME, and also when a dialog
     * is already open at that moment, so a simulated invitation is offered every WAIT_TIME ticks.
     */
    long timeCounter = 0;

    //Application
    private WarOfWords application;

    //firebase analytics
    private FirebaseAnalytics mFirebaseAnalytics;

    //waiting room stuff
    boolean mWaitingRoomFinishedFromCode = false;

    boolean retryOnce = true;

    //seconds an invitation dialog stays open before it is declined
    public final static int DIALOG_SHOW_TIME = 45;

    //Views
    CustomDialog dialog;
    TextView statusTextView;
    Chronometer timer;

    //Variables
    boolean dialogActive = false;
    /**
     * Set when an invitation arrives while a dialog is open. Declining the open dialog then shows
     * the stored invitation instead of finishing.
     */
    boolean inviteWaiting = false;
    /**
     * Counts down once per tick from DIALOG_SHOW_TIME and declines the open dialog when it reaches
     * 1. With 45 that is 44 ticks. It only moves while the chronometer runs, and startTimer is
     * called only in the waiting-room flow.
     */
    int dialogWaitTimeCounter = 0;
    Room room = null;
    boolean waitingRoomActive = false;
    int maxPlayersAllowed = 0;
    /**
     * Null while a simulated invitation is shown; the dialog handlers use this to log Simulated
     * versus Natural.
     */
    Invitation receivedInvitation = null;
    int gameMode = 1;
    /**
     * -5 means no child activity was started; otherwise onBackPressed closes the child started
     * with this request code.
     */
    int lastActivityCode = -5;
    //game opponent name
    String opponentName = "";
    //after we leave the waiting we need to notify connection to start game
    boolean waitingForGame = false;
    /**
     * Set only in the inbox flow, so only there does declining finish the activity.
     */
    boolean finishActivityOnDialogResult = false;

    //HELPER METHODS
    private RoomConfig.Builder makeBasicRoomConfigBuilder(int gameMode) {
        // Reassigns the rtmHelper field as a side effect; later code uses it. The same helper is
        // the message and the room status listener, so it must implement both.
        rtmHelper =  RealTimeMultiplayerHelper.getInstance(getApplicationContext(), PuzzleLibrary.getInstance(this));

        return RoomConfig.builder(rtmHelper).
                setMessageReceivedListener(rtmHelper).
                setRoomStatusUpdateListener(rtmHelper)
                .setVariant(gameMode);
    }

    /**
     * Nothing driven by ticks happens before this: no auto-decline, no simulated invitation.
     */
    private void startTimer()
    {
        timer.setOnChronometerTickListener(this);
        timer.start();
    }

    //CUSTOM DIALOG METHODS
    @Override
    public void button1Click(CustomDialog dialog)
    {
        //reset the simulation counter
        dialogWaitTimeCounter = 0;


        //DIALOG ACCEPTED
        //connect to the room or accept the simulated dialog

        //INITIALIZE HELPER CLASS
        rtmHelper =  RealTimeMultiplayerHelper.getInstance(getApplicationContext(), PuzzleLibrary.getInstance(this));

        // receivedInvitation is null here for a simulated invitation and is passed on as is.
        rtmHelper.onWaitingInvitationAccepted(receivedInvitation);

        //dismiss the dialog
        dialog.dismiss();
        // Cleared so a later tick cannot decline a dialog that is already dismissed.
        dialogActive = false;
        Toast.makeText(getBaseContext(), "Please wait, preparing game...", Toast.LENGTH_LONG).show();
        //finish

        if(receivedInvitation== null) {
            application.trackEvent("Invitation Dialog", "Simulated (" + gameMode  + ") Accepted", "Accepted", 0);
        }
        else {
            application.trackEvent("Invitation Dialog", "Natural (" + gameMode  + ") Accepted", "Accepted", 0);
        }
        // Accepting always ends this activity.
        finish();

    }

    /**
     * Runs for the user's Decline and for the timeout from onChronometerTick.
     */
    @Override
    public void button2Click(CustomDialog dialog)
    {
        //reset the simulation counter
        dialogWaitTimeCounter = 0;

        //DIALOG REJECTED

        dialog.dismiss();
        dialogActive = false;

        //log
        if(receivedInvitation== null) {
            application.trackEvent("Invitation Dialog", "Simulated (" + gameMode  + ") Rejected", "Rejected", 0);
        }
        else {
            application.trackEvent("Invitation Dialog", "Natural (" + gameMode  + ") Rejected", "Rejected", 0);
        }

        //finish if needed

        //if we recieved an invite while the dialog was active
        if(inviteWaiting)
        {
            // dialogActive is already false, so the stored invitation is shown at once.
            showInvitationReceivedDialog(receivedInvitation);
        }
        else
        {
            // finish() does not return; the steps below still run on the finishing activity.
            if (finishActivityOnDialogResult)
            {
                finish();
            }
        //this is only for the invited player
            statusTextView.setText("Waiting for opponent....");
            // Only a real invitation has an id to pass on; simulated ones are null.
            if(receivedInvitation != null)
            {
                //clear the invitation
                Games.RealTimeMultiplayer.declineInvitation(mGoogleApiClient, receivedInvitation.getInvitationId());
            }
            // room is set only in the waiting-room flow. Declining an interleaved invitation
            // reopens the waiting room.
            if(room != null)
            {
                try
                {
                    //show the waiting room
                    Intent intent = Games.RealTimeMultiplayer.getWaitingRoomIntent(mGoogleApiClient,room,maxPlayersAllowed);
                    waitingRoomActive = true;
                    // Cleared so the next waiting-room result is handled instead of ignored.
                    mWaitingRoomFinishedFromCode = false;
                    startActivityForResult(intent, RC_WAITING_ROOM);
                }
                catch (Exception e)
                {
                    Log.e(TAG, e.getMessage());
                    finish();
                    return;
                }
            }

        }

    }
    //OTHER METHODS

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        //PLAY GAMES AUTO SIGN IN CODE
        if(requestCode == 9001)
        {
            // 9001 is the request code passed to res.startResolutionForResult in onCreate.
            if(resultCode != Activity.RESULT_OK)
            {
                Toast.makeText(this, "Problem resolving connection", Toast.LENGTH_LONG).show();
            }
            else
            {

                //we were connecting to a room
                GoogleApiClient gClient = GooglePlayServicesHelper.getInstance(getBaseContext()).client;
                if(!gClient.isConnecting() || !gClient.isConnected())
                {
                    gClient.connect();
                }
            }
        }

        //player selection
        if (requestCode == RC_SELECT_PLAYERS) {

            // A cancelled picker ends the flow, and the keep-screen-on flag must not outlive it.
            if (resultCode != Activity.RESULT_OK) {
            //ACTIVITY NOT OK

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // Returning skips the later request-code checks.
                finish();
                return;
            } else {
                // AN OK RESULT

                //ADD EXTRAS
                final ArrayList<String> invitees
                        = data.getStringArrayListExtra("players");

                //SET THE MIN AND MAX
                int minAutoMatchPlayers
                        = data.getIntExtra("min_automatch_players", 0);
                int maxAutoMatchPlayers
                        = data.getIntExtra("max_automatch_players", 0);

                //EXTRA BUNDLE
                Bundle autoMatchCriteria = null;
                // A minimum of 0, the default when the extra is absent, means only the picked
                // invitees are used.
                if (minAutoMatchPlayers > 0) {
                    autoMatchCriteria = RoomConfig.createAutoMatchCriteria(minAutoMatchPlayers, maxAutoMatchPlayers, 0);
                } else {
                    autoMatchCriteria = null;
                }

                //ROOM FOR PLAYERS
                RoomConfig.Builder roomConfigBuilder = makeBasicRoomConfigBuilder(gameMode);
                // The builder already carries the gameMode read in onCreate.
                roomConfigBuilder.addPlayersToInvite(invitees);

                if (null != autoMatchCriteria) {
                    roomConfigBuilder.setAutoMatchCriteria(autoMatchCriteria);
                }

                //room config object for starting the game
                RoomConfig roomConfig = roomConfigBuilder.build();

                //create the room
                Games.RealTimeMultiplayer.create(mGoogleApiClient, roomConfig);

                // Kept on while the room forms; the cancel and leave codes clear it.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                Toast.makeText(DummyActivity.this, "Please wait... Creating a room...", Toast.LENGTH_LONG).show();
            }
        }

        //DONE SELECTING PLAYER AND IN WAITING ROOM
        if (requestCode == RC_WAITING_ROOM) {
            rtmHelper =  RealTimeMultiplayerHelper.getInstance(getApplicationContext(), PuzzleLibrary.getInstance(this));

            // Set whenever this class closed the waiting room itself (game start, a new
            // invitation, the simulated dialog). That result is then ignored rather than read as
            // the user leaving.
            if(mWaitingRoomFinishedFromCode)
            {
                return;
            }

            // The flag is set before finishActivity so any result it produces hits the early
            // return above.
            if (resultCode == Activity.RESULT_OK) {
                // (START GAME)

                mWaitingRoomFinishedFromCode = true;
                finishActivity(RC_WAITING_ROOM);

            } else if (resultCode == 10008) {

               if(retryOnce)
               {
                   //reset the play services connection
                   MainMenu.gpsHelper.disconnect();
                   MainMenu.gpsHelper.connect(true);
                   Toast.makeText(this, "Problem connecting to room, resetting. Please try again after logging into the account.", Toast.LENGTH_LONG).show();
               }
                Toast.makeText(getApplicationContext(), "Problem Creating the room... Try Again. ", Toast.LENGTH_SHORT).show();

            } else if (resultCode == Activity.RESULT_CANCELED) {
                // (USERS ACTIVE LEAVE CODE)

                //JUST END THE GAME
                rtmHelper.setGameActiveFlag(true);
                rtmHelper.endGame();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            } else if (resultCode == 10005) {
                // (LEAVE GAME CODE)
                rtmHelper.setGameActiveFlag(true);
                rtmHelper.endGame();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            } else if (resultCode == 10005) {
                Toast.makeText(getApplicationContext(),"Room Invalid",Toast.LENGTH_SHORT).show();
                //current room is invalid
            }
        }

        //invitation inbox result
        if (requestCode == RC_INVITATION_INBOX) {
            if (resultCode == Activity.RESULT_OK) {
                // Fetched only if no earlier step set it; this call passes the activity, not the
                // application context.
                if(rtmHelper == null)
                {
                    rtmHelper =  RealTimeMultiplayerHelper.getInstance(this, PuzzleLibrary.getInstance(this));

                }

                rtmHelper.registerGameModesCommandsListener(this);

                Bundle extras = data.getExtras();
                Invitation invitation =  extras.getParcelable("invitation");
                // The room uses the inviter's mode, and gameMode is updated to match.
                gameMode = invitation.getVariant();

                RoomConfig.Builder basicCfgBuilder = makeBasicRoomConfigBuilder(invitation.getVariant());
                basicCfgBuilder.setInvitationIdToAccept(invitation.getInvitationId());
                Games.RealTimeMultiplayer
                        .join(mGoogleApiClient, basicCfgBuilder.build());

                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                Toast.makeText(this, "Please wait, connecting to your opponent.", Toast.LENGTH_LONG).show();
            }
        }
        else
        {
            // Every request code other than RC_INVITATION_INBOX reaches here, including the ones
            // handled above, so those results all end the activity.
            finish();

        }


    }

    @Override
    public void onBackPressed()
    {
        // Closes the picker, inbox or waiting room started for this code so none stays on screen
        // after this activity leaves.
        if(lastActivityCode != -5 )
        {
            finishActivity(lastActivityCode);
        }
        super.onBackPressed();
    }

    /**
     * Chronometer ticks about once per second, so both counters are in seconds.
     */
    @Override
    public void onChronometerTick(Chronometer chronometer)
    {
        //add a second
        timeCounter++;
        //decrement the dialog wait timer
        if(dialogWaitTimeCounter > 0)
        {
            dialogWaitTimeCounter--;

            //if the dialog wait timer has gone off
            if (dialogWaitTimeCounter == 1 && dialog != null && dialogActive)
            {
                //click button 2
                button2Click(dialog);
            }
        }

        //once the timer has reached the time limit for invite
        if(timeCounter == WAIT_TIME)
        {
            // Equality works because the counter rises by one and resets to 0 below or in
            // showSimulateDialog.
            showSimulateDialog();
            timeCounter = 0;
        }

    }

    /**
     * Closes the waiting room with the flag set first so its result is ignored, then ends this
     * activity.
     */
    @Override
    public void onConnectionMade()
    {
        if(waitingRoomActive)
        {
            mWaitingRoomFinishedFromCode = true;
            finishActivity(RC_WAITING_ROOM);

        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dummy);


        statusTextView = (TextView) findViewById(R.id.status_text_view);

        mGoogleApiClient = GooglePlayServicesHelper.getInstance(getBaseContext()).client;
        application = (WarOfWords) getApplication();
        //get the firebase log
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Intent intent = this.getIntent();

        gameMode = intent.getIntExtra(DummyActivity.GAME_MODE, 1);
        int type = intent.getIntExtra(DummyActivity.ACTION, 0);
        timer = (Chronometer)findViewById(R.id.timer);

        switch (type)
        {
            case GOOGLE_SIGNIN_RESOLUTION:

                // This case needs a ConnectionResult under "CONTENT_RESOLVER"; without one there is
                // nothing to resolve.
                ConnectionResult res = intent.getExtras().getParcelable("CONTENT_RESOLVER");
                if(res == null )
                {
                    finish();
                    return;
                }
                try
                {
                    // The outcome returns to onActivityResult with request code 9001.
                    res.startResolutionForResult(this, 9001);

                }
                catch (Exception e)
                {
                    Log.e(TAG, e.getMessage());
                    finish();
                }
                break;
            case RC_SELECT_PLAYERS:

                //KEEP TEXT UPDATED
                statusTextView.setText("Selecting an opponent....");
                Intent i = Games.RealTimeMultiplayer.getSelectOpponentsIntent(mGoogleApiClient, 1, 1);
                // set last code to try and catch when dummy activity is offscreen
                lastActivityCode = RC_SELECT_PLAYERS;

                startActivityForResult(i, RC_SELECT_PLAYERS);


                // Returning here leaves the chronometer stopped, so no simulated invitation
                // appears in the picker flow.
                return;

            case RC_INVITATION_INBOX:

                statusTextView.setText("Waiting for opponent....");


                // disable the invitations popup so it pulls from DummyActivity
                Games.Invitations
                        .unregisterInvitationListener(mGoogleApiClient);

                //get the received invitation
                receivedInvitation = intent.getExtras().getParcelable(INVITATION);
                lastActivityCode = RC_INVITATION_INBOX;



                //SHOW THE DIALOG ACTIVITY
                String mode;
                // Mode numbers 1 to 3 map to names; any other value shows "Game". The same mapping
                // appears in showInvitationReceivedDialog and showSimulateDialog.
                switch (receivedInvitation.getVariant())
                {
                    case 1:
                        mode = "Beat the Clock";
                        break;
                    case 2:
                        mode = "Punch for Punch";

                        break;
                    case 3:
                        mode = "Last Man Standing";

                        break;
                    default:
                        mode = "Game";
                }
                dialog = new CustomDialog(this, "Game Invitation", "From: " + receivedInvitation.getInviter().getDisplayName() +". \nGame Mode:" + mode + ".",  "Accept", "Decline");
                //set the listener
                dialog.setClickListener(this);
                dialogActive = true;
                finishActivityOnDialogResult = true;
                //show the dialog
                dialog.show();
                //reset the dialog wait

                dialogWaitTimeCounter = DIALOG_SHOW_TIME;

                return;
            // The only flow that starts the chronometer.
            case RC_WAITING_ROOM:
                rtmHelper =  RealTimeMultiplayerHelper.getInstance(getApplicationContext(), PuzzleLibrary.getInstance(this));

                statusTextView.setText("Waiting for opponent....");


                //get the room from the dumm activity
                room = intent.getExtras().getParcelable(ROOM);

                //GET THE NAME OF THE OPPONENT FROM THE ROOM
                if(room != null) for(String k: room.getParticipantIds())
                {
                    // Skips participants whose name matches, ignoring case, the signed-in player's
                    // display name. The last other name becomes opponentName, later used to match a
                    // returning invitation.
                    if(room.getParticipant(k).getDisplayName().compareToIgnoreCase(Games.Players.getCurrentPlayer(mGoogleApiClient).getDisplayName()) != 0)
                    {
                        //get the opponent name
                        opponentName = room.getParticipant(k).getDisplayName();
                    }
                }

                //get player count
                maxPlayersAllowed = intent.getIntExtra(MAX_PLAYERS_ALLOWED, MAX_PLAYERS);

                if(room != null)
                {
                    try
                    {
                        //show the waiting room
                        Intent wRoom = Games.RealTimeMultiplayer.getWaitingRoomIntent(mGoogleApiClient,room,maxPlayersAllowed);
                        waitingRoomActive = true;
                        mWaitingRoomFinishedFromCode = false;
                        lastActivityCode = RC_WAITING_ROOM;
                        startActivityForResult(wRoom, RC_WAITING_ROOM);
                        // Started only after the waiting room is launched, so the simulated
                        // invitation counts from here.
                        startTimer();

                        return;
                    }
                    catch (Exception e)
                    {
                        Log.e(TAG, e.getMessage());
                        finish();
                        return;
                    }
                }
                // Reached only when no room came with the intent.
                finish();
                break;
            default:
                break;
        }

    }



    /**
     * Stopping the timer keeps ticks from opening or declining dialogs after destroy.
     * Unregistering pairs with the registrations in onResume, onLeftRoom and the inbox result.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if(timer != null)
        {
            timer.stop();
        }
        if(rtmHelper != null)
        {
            rtmHelper.unregisterDummyActivityCommandsListener(this);
            rtmHelper.unregisterGameModesCommandsListener(this);
        }


    }

    @Override
    public void onLeftRoom(String roomId)
    {
        //if we leave the waiting room for a different room
        if(waitingForGame)
        {
            // Cleared first so a second leave does not join again. The join reuses the stored
            // invitation's mode and id.
            waitingForGame = false;
            rtmHelper.registerGameModesCommandsListener(this);
            gameMode = receivedInvitation.getVariant();
            RoomConfig.Builder basicCfgBuilder = makeBasicRoomConfigBuilder(gameMode);
            basicCfgBuilder.setInvitationIdToAccept(receivedInvitation.getInvitationId());
            Games.RealTimeMultiplayer
                    .join(mGoogleApiClient, basicCfgBuilder.build());


        }
    }

    @Override
    public void onPuzzleSelectedAndSenderId(int puzzleId, int senderId, int gameMode)
    {
        //GOES TO THE GAME CLASS FROM THE DUMMY ACTIVITY CLASS
        Bundle bundle = new Bundle();

        // "Game-Sim" is written for a simulated helper; "Game" only when rtmHelper is null.
        if(rtmHelper != null)
        {
            if (rtmHelper.isSimulated())
            {
                bundle.putString("Game-Sim", "" + gameMode);
            }
        }
        else
        {
            bundle.putString("Game", "" + gameMode);
        }

        //log
        mFirebaseAnalytics.logEvent("Game Play", bundle);

        Intent intent = new Intent(DummyActivity.this, Game.class);
        intent.putExtra("Game_Mode", gameMode);
        intent.putExtra("PUZZLE_ID", puzzleId);
        intent.putExtra("SENDER_ID", senderId);
        startActivity(intent);
        // Finishing removes this activity so Back from Game does not return to it.
        finish();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Registers only once a helper has been fetched; the waiting-room flow in onCreate fetches
        // it before the first onResume.
        if(rtmHelper != null)
        {
            rtmHelper.registerDummyActivityCommandsListener(this);
        }
    }


    //CUSTOM DIALOG METHODS
    @Override
    public void showInvitationReceivedDialog(Invitation invitationReceived)
    {
        // Stored even when a dialog is open so declining that dialog can show it.
        receivedInvitation = invitationReceived;
        //if a dialog is already active keep the invite for later
        if(dialogActive)
        {

            //set the wait flag
            inviteWaiting = true;
            //and exit

        }
        else
        {
            inviteWaiting = false;

            //if our waiting room is active we need to kill it and
            //start the game if it is the invite for the previous user
            if (waitingRoomActive)
            {
                //if its the same game mode and opponent we received report game start
                //else finish the waiting room
                if(invitationReceived.getInviter().getDisplayName().compareToIgnoreCase(opponentName) == 0
                        && invitationReceived.getVariant() == gameMode && Games.Players.getCurrentPlayer(mGoogleApiClient).getDisplayName().compareToIgnoreCase(opponentName) < 0 )
                {
                    //if our name sorts before the opponent's we start the game
                    //change the room updated listener
                    rtmHelper.registerRoomUpdateListener(this);



                    // Must be set before the room is left: onLeftRoom joins the invitation only
                    // while this is true.
                    waitingForGame = true;

                    //end the waiting room; the flag makes onActivityResult ignore its result
                    mWaitingRoomFinishedFromCode = true;
                    finishActivity(RC_WAITING_ROOM);

                    //start room
                    Games.RealTimeMultiplayer.leave(mGoogleApiClient, rtmHelper, room.getRoomId());
                    Toast.makeText(this, "Please wait, Starting Game...", Toast.LENGTH_LONG).show();
                    // A matching invitation starts the game without a prompt.
                    return;

                }
                else
                {
                    // Flag first so the closed waiting room's result is ignored; the invitation
                    // dialog follows.
                    mWaitingRoomFinishedFromCode = true;
                    finishActivity(RC_WAITING_ROOM);
                }
            }

            //SHOW THE DIALOG ACTIVITY
            String mode;
            switch (invitationReceived.getVariant())
            {
                case 1:
                    mode = "Beat the Clock";
                    break;
                case 2:
                    mode = "Punch for Punch";

                    break;
                case 3:
                    mode = "Last Man Standing";

                    break;
                default:
                    mode = "Game";
            }
            dialog = new CustomDialog(this, "Game Invitation", "From: " + invitationReceived.getInviter().getDisplayName() +". \nGame Mode:" + mode + ".",  "Accept", "Decline");
            //set the listener
            dialog.setClickListener(this);
            dialogActive = true;
            //show the dialog
            dialog.show();
            //reset the dialog wait
            dialogWaitTimeCounter = DIALOG_SHOW_TIME;

            return;
        }
    }

    /**
     * Offers a simulated invitation. If a dialog is already open, the counter is reset and the
     * offer waits another WAIT_TIME ticks.
     */
    public void showSimulateDialog()
    {
        //START A FAKE GAME IN RESPONSE TO THE TIME OUT
        if(dialogActive)
        {
            timeCounter = 0;
            return;
        }
        else
        {


            //if our waiting room is active then we need to finish it
            if (waitingRoomActive)
            {
                // The flag makes onActivityResult ignore the waiting room's result.
                mWaitingRoomFinishedFromCode = true;
                finishActivity(RC_WAITING_ROOM);

            }

            // set him to null
            receivedInvitation = null;
            String mode;
            // With no invitation, the mode is the one this activity started with.
            switch (gameMode)
            {
                case 1:
                    mode = "Beat the Clock";
                    break;
                case 2:
                    mode = "Punch for Punch";

                    break;
                case 3:
                    mode = "Last Man Standing";

                    break;
                default:
                    mode = "Game";
            }

            // The same name goes to the helper and into the dialog text.
            String playerName = AiProfile.getProfileName();

            rtmHelper =  RealTimeMultiplayerHelper.getInstance(getApplicationContext(), PuzzleLibrary.getInstance(this));

            if(rtmHelper != null )
            {
                rtmHelper.setSimulatedProfileName(playerName);
                dialog = new CustomDialog(this, "Game Invitation", "From: " + playerName +".\n Game Mode: " + mode + ".",  "Accept", "Decline");
                //set the listener
                dialog.setClickListener(this);
                dialogActive = true;
                //show the dialog
                dialog.show();
                //reset the dialog wait
                dialogWaitTimeCounter = DIALOG_SHOW_TIME;
            }

        }

    }



}
