/*
 * Every public method returns at once after starting a new thread, so callers get their answers
 * only through the callback. Many hand their arguments to a dedicated thread class. The rest wrap
 * one ServerRequests call in a Call and go through the private run helper, which sends the result
 * to onSuccess or any exception to onError. A null callback is allowed and simply hears nothing.
 * The location report, the registration step and the password mail use their own bare threads,
 * each with its own reporting rule.
 */
package net.calnovan;

import android.os.Bundle;

import com.elvavan.cnmeach.newpack.util.RosterLoader;

import net.dalrira.CodedLabel;
import net.dalrira.CombatStats;
import net.dalrira.ContactInfo2;
import net.dalrira.ContactInfo4;
import net.dalrira.ContentItem;
import net.dalrira.HttpResultWrap;
import net.dalrira.ItemRequest;
import net.dalrira.LabeledLink;
import net.dalrira.PaymentChannel;
import net.dalrira.RankData;
import net.dalrira.UserProfile2;

/**
 * The HTTP requests of the app, each on a worker thread of its own so that no caller blocks:
 * they run the ServerRequests call (through the worker thread that already holds it, where there
 * is one) and report to the given callback.
 */
public class NetRequestUtil {

	public static void sendGift(ContactInfo4 request, ResultCallback callback) {
		new SendGiftThread(request, callback).start();
	}

	public static void sendGiftBag(ContactInfo4 request, ResultCallback callback) {
		new SendGiftToBagThread(request, callback).start();
	}

	public static void requestRankData(RankData rankData, String areaType, String start, String end,
			ResultCallback callback) {
		new RankingThread(rankData, areaType, start, end, callback).start();
	}

	public static void sendRequest(ContactInfo2 request, ResultCallback callback) {
		new BeanQueryThread(request, callback).start();
	}

	public static void requestContent(ContentItem item, ResultCallback callback) {
		new AlipayOrderThread(item, callback).start();
	}

	public static void sendWithCallback(LabeledLink order, ResultCallback callback) {
		new BeanFetchThread(order, callback).start();
	}

	/** The recharge order of each pay type goes to its charge action. */
	public static void queryCardRecharge(final LabeledLink order, final ResultCallback callback) {
		// Goes through run, so the HttpResultWrap from createYeepayOrder reaches onSuccess, and
		// any exception it throws reaches onError instead.
		run(callback, new Call() {
			public HttpResultWrap call() throws Exception {
				return ServerRequests.createYeepayOrder(order);
			}
		});
	}

	public static void queryMobileRecharge(final LabeledLink order, final ResultCallback callback) {
		run(callback, new Call() {
			public HttpResultWrap call() throws Exception {
				return ServerRequests.createChinaMobileOrder(order);
			}
		});
	}

	public static void queryBankRecharge(final LabeledLink order, final ResultCallback callback) {
		run(callback, new Call() {
			public HttpResultWrap call() throws Exception {
				return ServerRequests.createUnionComOrder(order);
			}
		});
	}

	public static void queryOnlineRecharge(final LabeledLink order, final ResultCallback callback) {
		run(callback, new Call() {
			public HttpResultWrap call() throws Exception {
				return ServerRequests.createAlipayOrder(order);
			}
		});
	}

	public static void queryWapRecharge(final LabeledLink order, final ResultCallback callback) {
		run(callback, new Call() {
			public HttpResultWrap call() throws Exception {
				return ServerRequests.createWeixinOrder(order);
			}
		});
	}

	public static void uploadRechargeInfo(final LabeledLink order, final ResultCallback callback) {
		run(callback, new Call() {
			public HttpResultWrap call() throws Exception {
				return ServerRequests.checkAlipayAuthCode(order);
			}
		});
	}

	/** Uploads a paid order record (the same order upload as uploadRechargeInfo). */
	public static void sendRequest(LabeledLink order, ResultCallback callback) {
		// Each call starts its own worker thread through uploadRechargeInfo, so calling both
		// methods for one order sends the upload twice.
		uploadRechargeInfo(order, callback);
	}

	public static void send(final PaymentChannel channel, final ResultCallback callback) {
		run(callback, new Call() {
			public HttpResultWrap call() throws Exception {
				return ServerRequests.requestAward(channel);
			}
		});
	}

	/** The location report has no result to hand on; only a failure reaches the callback. */
	public static void send(final CombatStats location, final ResultCallback callback) {
		new Thread() {
			public void run() {
				try {
					// reportLocation returns nothing to pass on, so a successful report leaves the
					// callback untouched.
					ServerRequests.reportLocation(location);
				} catch (Exception e) {
					// With a null callback, an exception is caught and dropped, and nothing is
					// heard either way.
					if (callback != null) {
						callback.onError(e);
					}
				}
			}
		}.start();
	}

	/** The appointment cards of the user named by the label, with the token as code. */
	public static void requestSession(final CodedLabel request, final ResultCallback callback) {
		run(callback, new Call() {
			public HttpResultWrap call() throws Exception {
				return ServerRequests.fetchAppointments(request);
			}
		});
	}

	public static void send(ItemRequest request, ResultCallback callback) {
		new BuyPropsThread(request, callback).start();
	}

	public static void send(UserProfile2 request, ResultCallback callback) {
		new CompleteTaskThread(request, callback).start();
	}

	public static void sendUpdate(UserProfile2 request, ResultCallback callback) {
		new SignedCompleteTaskThread(request, callback).start();
	}

	public static void send(final String register, final String imei, final String mac, final String step) {
		new Thread() {
			public void run() {
				// Has no callback and no catch. The caller learns nothing of the outcome, and the
				// step is reported on the worker thread alone.
				ServerRequests.reportRegistrationStep(register, imei, mac, step);
			}
		}.start();
	}

	public static void finishTask(String username, String token, String taskId, String channel,
			ResultCallback callback) {
		// Starts the same QuadCallThread with the same arguments as requestFinishTask, so the two
		// methods act alike.
		new QuadCallThread(username, token, taskId, channel, callback).start();
	}

	public static void requestFinishTask(String username, String token, String taskId, String channel,
			ResultCallback callback) {
		new QuadCallThread(username, token, taskId, channel, callback).start();
	}

	public static void activateDevice(String imsi, String imei, String mac) {
		new TripleCallThread(imsi, imei, mac).start();
	}

	public static void requestSplashPhoto(MapCallback callback) {
		new AdInfoThread(callback).start();
	}

	public static void requestCutePetInfo(PetCallback callback, String username) {
		new PetInfoThread(callback, username).start();
	}

	/**
	 * The callback hears the outcome in onBundleReceived: boolean "result", true when the server
	 * accepted the address.
	 */
	public static void sendFindPasswordMail(final String email, final ResultCallback callback) {
		new Thread() {
			public void run() {
				// The boolean from requestPasswordReset is the whole outcome. There is no onError
				// path here, and the Bundle is built only when a callback is present to receive
				// it.
				boolean sent = ServerRequests.requestPasswordReset(email);
				if (callback != null) {
					Bundle result = new Bundle();
					result.putBoolean("result", sent);
					callback.onBundleReceived(result);
				}
			}
		}.start();
	}

	public static void postUserRequest(String username, String fansVer, String fansNumber, String friendsVer,
			String friendsNumber, RosterLoader.RosterListener listener) {
		new UploadThread(username, fansVer, fansNumber, friendsVer, friendsNumber, listener).start();
	}

	public static void reportLogin(String username, String token) {
		new InvokeStringPairThread(username, token).start();
	}

	public static void reportDevice(String username, String token) {
		new InvokeStringPairAltThread(username, token).start();
	}

	public static void flushReports() {
		new NoArgCallThread().start();
	}

	/**
	 * Lets each request method hand one ServerRequests call to run as an anonymous class, so the
	 * thread, the null check and the error routing are written once.
	 */
	private interface Call {
		HttpResultWrap call() throws Exception;
	}

	/**
	 * The callback methods run on the worker thread, not the caller's. On Android, a callback that
	 * updates views must post that work to the main thread itself.
	 */
	private static void run(final ResultCallback callback, final Call call) {
		new Thread() {
			public void run() {
				try {
					HttpResultWrap result = call.call();
					if (callback != null) {
						// onSuccess receives whatever call() returned, null included. If onSuccess
						// itself throws, the catch below reports that exception through onError of
						// the same callback, so one request can reach both methods.
						callback.onSuccess(result);
					}
				} catch (Exception e) {
					if (callback != null) {
						// Every Exception, checked or unchecked, from call() or from onSuccess,
						// ends here. Errors that are not Exceptions are not caught.
						callback.onError(e);
					}
				}
			}
		}.start();
	}
}
