/*
 * Provides the app's fixed UI label texts in English, Chinese or French, and repairs text whose
 * UTF-8 bytes were read as ISO-8859-1 characters. returnConvertLangList picks a branch from lang,
 * which is copied from LaunchActivity.serverReturnLanguage when the object is built. It appends
 * that language's labels in one fixed index order to tabList and returns that same list, so
 * callers find a label by its position. convertStringFormat is independent of the label list and
 * shares only the convertedString field between its own calls. tabList is never cleared, so how
 * many times returnConvertLangList has run on an instance decides how long the list is.
 */
package com.selravo.khanoomtala;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;

/**
 * Each instance keeps its own label list and its own copy of the language name. Two instances
 * built at different times can therefore produce labels in different languages, because each one
 * reads the static language value only at its own construction.
 */
public class LanguageConverter {

	/**
	 * Filled only by returnConvertLangList and never cleared, so each call whose lang matches a
	 * branch appends another 172 entries. A second such call leaves 344 entries, and indices 0 to
	 * 171 still hold the first set. The method returns this list object itself, so a caller that
	 * changes the returned list also changes what later calls return.
	 */
	ArrayList<String> tabList = new ArrayList<String>();

	/**
	 * Shared across calls of convertStringFormat. It is only overwritten when both the encode and
	 * decode steps succeed; a failed call returns its input instead.
	 */
	String convertedString;

	String language;

	/**
	 * Read once, when the field initialiser runs during construction. A later change to
	 * LaunchActivity.serverReturnLanguage does not reach an instance that already exists, so only
	 * a new instance picks up a newly returned language. The value can be null, and
	 * returnConvertLangList relies on its catch block for that case.
	 */
	String lang = LaunchActivity.serverReturnLanguage;

	// Reinterprets the string's ISO-8859-1 bytes as UTF-8 text. Text that can't be reinterpreted
	// is returned as it is.
	public String convertStringFormat(String val) {

		// A null val fails inside CharBuffer.wrap and is caught below like any other failure, so
		// null comes back. The method itself never throws.
		try {

			// ISO-8859-1 and UTF-8 are charsets that every Java platform must support, so these
			// two lookups by name do not fail for lack of the charset. The lookups run again on
			// every call.
			Charset latin1 = Charset.forName("iso-8859-1");

			// A new encoder is made on each call, so no encoder state carries over from a previous
			// call. A fresh encoder reports unmappable input by default instead of replacing it,
			// and the step at the encode call depends on that.
			CharsetEncoder encoder = latin1.newEncoder();

			Charset utf8 = Charset.forName("UTF-8");

			// A fresh decoder also reports malformed input by default. A byte sequence that is not
			// valid UTF-8 therefore throws instead of turning into replacement characters, and
			// control goes to the catch block, which returns the input.
			CharsetDecoder decoder = utf8.newDecoder();

			// encode(CharBuffer) reports unmappable input instead of replacing it. Any character
			// above U+00FF in val therefore throws here, and val comes back unchanged. Each
			// character up to U+00FF becomes exactly one byte.
			ByteBuffer bbuf = encoder.encode(CharBuffer.wrap(val));

			// Decodes the Latin-1 bytes as UTF-8. For example, "CafÃ©" has the characters C, a, f,
			// U+00C3 and U+00A9, which encode to the bytes 43 61 66 C3 A9, and those decode to
			// "Café". Pure ASCII text such as "Menu" gives the same bytes and comes back equal. A
			// lone accented letter is different: "Café" ends in the single byte E9, which opens a
			// three-byte UTF-8 sequence that never completes. That throws MalformedInputException,
			// and the input is returned. The same happens to a French label such as "Français",
			// where E7 is followed by 61, which is not a continuation byte.
			CharBuffer cbuf = decoder.decode(bbuf);

			// The field is written only here, after both steps have succeeded. A failed call
			// leaves it holding the result of the last successful call.
			convertedString = cbuf.toString();

		} catch (Exception e) {
			// The exception text goes to standard output only. The caller gets no signal of the
			// failure apart from receiving its own input back.
			System.out
					.println("Exception in String Convertion" + e);
			// Returns the caller's own argument, not the field. Failed calls therefore never hand
			// out a stale result from an earlier call, and a null argument comes back as null.
			return val;
		}

		// Reads back the field set just above in this same call. That field is shared by every
		// call on this instance, so concurrent calls on one object could overwrite it between the
		// write and this read.
		return convertedString;

	}

	/**
	 * Fills tabList with the labels for lang and returns it. The result is empty when lang is null
	 * or names none of the three supported languages. Otherwise it holds 172 entries on the first
	 * call.
	 */
	public ArrayList<String> returnConvertLangList() {

		// Written to standard output on every call, before any language check.
		System.out
				.println("Inside Lang Converter");

		// The only failure this block can meet in practice is a null lang at the first
		// equalsIgnoreCase check. A null lang throws before any add runs, so nothing is appended.
		// Because the whole branch sits inside this block, the method still returns normally in
		// that case.
		try {

			
			// String concatenation turns a null lang into the text "null". This line therefore
			// runs without error even when the language check below is about to throw.
			System.out
					.println("Server Returnes Language In Language CLasss--"
							+ lang);

			// Matching ignores case, so "english" and "ENGLISH" both choose this branch. The three
			// checks run in order, and at most one branch adds entries. Any other value, for
			// example "Spanish", matches none of them, adds nothing and returns tabList as it was.
			if (lang.equalsIgnoreCase("English")) {

				// Callers read labels by index, so the order of these adds is the contract with
				// them. The trailing numbers record each entry's index, from 0 to 171. Inserting,
				// removing or reordering an entry shifts every later index. A new label must go at
				// the same position in all three branches. Several texts repeat on purpose,
				// because each index is its own slot: "Search Result" at 51 and 59, "Birthday" at
				// 36 and 60, "Get Directions" at 39 and 64, "Success" at 76 and 147, "Error" at
				// 113 and 145, "First Name" at 97 and 166. Deleting one of these repeats would
				// move every label after it.
				tabList.add("Home");
				// 0
				tabList.add("Menu");
				// 1
				tabList.add("Gallery");
				// 2
				tabList.add("Contact With Us");
				// 3
				tabList.add("Locations");
				// 4
				tabList.add("Reviews & Testimonials");
				// 5
				tabList.add("Change Language");
				// 6
				tabList.add("Shake your phone to use tip calculator");
				// 7
				tabList.add("About Us");
				// 8
				tabList.add("To display the content of the Application in your preferred language, please select a Language option below:");
				// 9
				tabList.add("ENGLISH");
				// 10
				tabList.add("CHINESE");
				// 11
				tabList.add("FRENCH");
				// 12
				tabList.add("ESPANOL(SPANISH)");
				// 13
				tabList.add("APPLY");
				// 14
				tabList.add("Do you want to change the language into");
				// 15
				tabList.add("Ok");
				// 16
				tabList.add("Cancel");
				// 17
				tabList.add("Items");
				// 18
				tabList.add("Search");
				// 19
				tabList.add("Total Amount");
				// 20
				tabList.add("Tip Percentage");
				// 21
				tabList.add("Tip Calculator");
				// 22
				tabList.add("Number of People");
				// 23
				tabList.add("Total Tip");
				// 24
				tabList.add("Tip each person pays");
				// 25
				tabList.add("Calculate");
				// 26
				tabList.add("Reset");
				// 27
				tabList.add("Each person pays");
				// 28

				tabList.add("Notifications");
				// 29
				tabList.add("Profile");
				// 30
				tabList.add("Save");
				// 31
				tabList.add("Skip");
				// 32
				tabList.add("Name");
				// 33
				tabList.add("Email");
				// 34
				tabList.add("Phone");
				// 35
				tabList.add("Birthday");
				// 36
				tabList.add("Anniversary");
				// 37
				tabList.add("Business Hours");
				// 38
				tabList.add("Get Directions");
				// 39
				tabList.add("T: ");
				// 40
				tabList.add("F: ");
				// 41
				tabList.add("Email: ");
				// 42
				tabList.add("Website: ");
				// 43
				tabList.add("Connect With Us");
				// 44
				tabList.add("of");
				// 45
				tabList.add("Add your review or testimonial");
				// 46
				tabList.add("Submit");
				// 47
				tabList.add("Add Review");
				// 48
				tabList.add("Sucessfully Registered");
				// 49
				tabList.add("Registeration Fail");
				// 50
				tabList.add("Search Result");
				// 51
				tabList.add("Price");
				// 52
				tabList.add("Call for price");
				// 53
				tabList.add("Language Option");
				// 54
				tabList.add("Thank you for your valuable review.");
				// 55
				tabList.add("Added on:");
				// 56
				tabList.add("Search in favorites");
				// 57
				tabList.add("Favorites");
				// 58
				tabList.add("Search Result");
				// 59
				tabList.add("Birthday");
				// 60
				tabList.add("Languages");
				// 61
				tabList.add("Favourite");
				// 62
				tabList.add("Contact Us");
				// 63
				tabList.add("Get Directions");
				// 64
				tabList.add("Alert");
				// 65
				tabList.add("Error connecting to remote server");
				// 66
				tabList.add("Connection failed! Error");
				// 67
				tabList.add("Unable to download Page from web site1 Error code");
				// 68
				tabList.add("Error loading content");
				// 69

				tabList.add("Mail");
				// 70
				tabList.add("Visit");
				// 71
				tabList.add("Configure mail");
				// 72
				tabList.add("Sending Failed - Unknown Error :-(");
				// 73
				tabList.add("Email ID");
				// 74
				tabList.add("Please complete required field");
				// 75
				tabList.add("Success");
				// 76
				tabList.add("Call");
				// 77
				tabList.add("You have Registered successfully");
				// 78
				tabList.add("Error Occurred in Registration");
				// 79
				tabList.add("max 100 percentage");
				// 80
				tabList.add("Tap image to enlarge");
				// 81
				tabList.add("Route");
				// 82
				tabList.add("Current Location");
				// 83
				tabList.add("English");
				// 84
				tabList.add("Chinese");
				// 85
				tabList.add("French");
				// 86
				tabList.add("Testimonials");
				// 87
				tabList.add("More");
				// 88
				tabList.add("Newsletter");
				// 89
				tabList.add("Our Team");
				// 90
				tabList.add("Events Calendar");
				// 91
				tabList.add("Deal");
				// 92
				tabList.add("Loyalty");
				// 93
				tabList.add("Appointment");
				// 94
				tabList.add("Services");
				//95

				tabList.add("Please fill out the form below and we will get back to you shortly to confirm your appointment.");
				// 96

				tabList.add("First Name");
				// 97
				tabList.add("Last Name");
				// 98
				tabList.add("Preferred Date");
				// 99
				tabList.add("Requested Service");
				// 100
				tabList.add("Message");
				// 101
				tabList.add("Request An Appointment");
				// 102
				tabList.add("Preferred Time");
				// 103
				tabList.add("Appointment Registered");
				// 104
				tabList.add("Request an service");
				// 105
				tabList.add("Slideshow");
				// 106
				tabList.add("Specials");
				// 107
				tabList.add("Sign up for our Newsletter");
				// 108
				tabList.add("Join");
				// 109
				tabList.add("Newsletter Sign-up");
				// 110
				tabList.add("Not an valid email");
				// 111
				tabList.add("You have been added to our mailing lists");
				// 112
				tabList.add("Error");
				// 113
				tabList.add("Stamp Card");
				// 114
				tabList.add("Please hand your mobile device to the business representative who will stamp your loyalty card.");
				// 115
				tabList.add("Redeem");
				// 116
				tabList.add("Please enter password");
				// 117
				tabList.add("Incorrect password");
				// 118
				tabList.add("Security Code");
				// 119

				tabList.add("Please enter first name");
				// 120
				tabList.add("Please enter last name");
				// 121
				tabList.add("Please enter valid phone no");
				// 122
				tabList.add("Please enter valid email");
				// 123
				tabList.add("Please enter preferred Date");
				// 124

				tabList.add("Thanks");
				// 125
				tabList.add("Appointment Request has been sent.");
				// 126
				tabList.add("Appointment Request not sent.");
				// 127
				tabList.add("This event is added to your calendar");
				// 128
				tabList.add("Invalid");
				// 129
				tabList.add("Share by Email");
				// 130
				tabList.add("Share by Facebook");
				// 131
				tabList.add("Share by Twitter");
				// 132
				tabList.add("Save to Photo Album");
				// 133
				tabList.add("No Mail Accounts");
				// 134
				tabList.add("Please set up a Mail account in order to send email");
				// 135
				tabList.add("Sending Failed - Unknown Error");
				// 136
				tabList.add("Attention");
				// 137
				tabList.add("Please setup your facebook account to proceed");
				// 138
				tabList.add("Action Cancelled");
				// 139
				tabList.add("Posted Successfully");
				// 140
				tabList.add("Facebook");
				// 141
				tabList.add("Tweet Status");
				// 142
				tabList.add("Tweet composition was cancelled");
				// 143
				tabList.add("Tweet composition completed");
				// 144
				tabList.add("Error");
				// 145
				tabList.add("Unable to save image to Photo Album");
				// 146
				tabList.add("Success");
				// 147
				tabList.add("Image saved to Photo Album");
				// 148
				tabList.add("Share");
				// 149
				tabList.add("Post");
				// 150
				tabList.add("Send");
				// 151
				tabList.add("This event is added to your calender");
				// 152
				tabList.add("Error in posting review");
				// 153
				tabList.add("Error in fetching current location");
				// 154
				tabList.add("Error in drawing route");
				// 155
				tabList.add("Error in loading Map");
				// 156
				tabList.add("Catalog");
				// 157
				tabList.add("Special");
				// 158
				tabList.add("Enquiry");
				// 159
				tabList.add("Thank you! We appreciate your feedback");
				// 160
				tabList.add("Sorry!! Email Id is not valid");
				// 161
				tabList.add("Appointment");
				// 162
				tabList.add("Coupon");
				// 163
				tabList.add("Service Provider");
				// 164
				tabList.add("Please choose a service");
				// 165
				tabList.add("First Name");
				// 166
				tabList.add("Last Name");
				// 167
				tabList.add("Area");
				// 168
				tabList.add("Phone");
				// 169
				tabList.add("Extension");
				// 170
				tabList.add("Date of Birth");
				// 171

			} else if (lang.equalsIgnoreCase("Chinese")) {

				// Same index layout as the English branch, 172 entries, 0 to 171. Entries 154 to 156
				// carry the same text as the English branch, and that keeps those indices aligned.
				tabList.add("\u5bb6");
				// 0
				tabList.add("\ufffd?\ufffd\ufffd?\ufffd");
				// 1
				tabList.add("\u753b\u5eca");
				// 2
				tabList.add("\ufffd?\ufffd\u7cfb");
				// 3
				tabList.add("\u5730\u70b9");
				// 4
				tabList.add("\u8bc4\u8bba\u4e0e\u8912\u5956");
				// 5
				tabList.add("\u66f4\u6539\u8bed\u8a00");
				// 6
				tabList.add("\u6447\u52a8\u4f60\u7684\u624b\u673a\u4f7f\u7528\u7684\ufffd?\u8d39\u8ba1\u7b97\u5668");
				// 7
				tabList.add("\u5173\u4e8e\u6211\u4eec");
				// 8
				tabList.add("\u60a8\u7684\u9996\u9009\u8bed\u8a00\u7684\u5e94\u7528\u7a0b\ufffd?\ufffd?\u663e\u793a\u7684\u5185\u5bb9\u3002\u8bf7\u9009\u62e9\u4ee5\u4e0b\u8bed\u8a00\u9009\u9879");
				// 9
				tabList.add("\u82f1\u8bed\uff08\u9ed8\u8ba4\uff09");
				// 10
				tabList.add("\u4e2d\u56fd\u7684");
				// 11
				tabList.add("\u6cd5\u56fd\u4eba");
				// 12
				tabList.add("\u897f\ufffd?\ufffd\u7259\u8bed\uff08Spanish\uff09");
				// 13
				tabList.add("\u7533\u8bf7");
				// 14
				tabList.add("\u4f60\u60f3\u6539\ufffd?\ufffd\u8bed\u8a00");
				// 15
				tabList.add("\u884c");
				// 16
				tabList.add("\ufffd?\ufffd\u6d88");
				// 17
				tabList.add("\u9879\u76ee");
				// 18
				tabList.add("\ufffd?\ufffd\u7d22");
				// 19
				tabList.add("\u603b\u91d1\ufffd?");
				// 20
				tabList.add("\ufffd??\u793a\u767e\u5206\u6bd4");
				// 21
				tabList.add("\ufffd?\u8d39\u8ba1\u7b97\u5668");
				// 22
				tabList.add("\u4eba\u6570");
				// 23
				tabList.add("\u603b\ufffd??\u793a");
				// 24
				tabList.add("\ufffd??\u793a\uff1a\ufffd?\u4e2a\u4eba\u81ea\u4ed8");
				// 25
				tabList.add("\u8ba1\u7b97");
				// 26
				tabList.add("\ufffd?\ufffd?");
				// 27
				tabList.add("\ufffd?\u4e2a\u4eba\u81ea\u4ed8");
				// 28

				tabList.add("\u901a\u77e5");
				// 29
				tabList.add("\u8f6e\u5ed3");
				// 30
				tabList.add("\u8282\ufffd?");
				// 31
				tabList.add("\u8df3\u8dc3 ");
				// 32
				tabList.add("\ufffd??");
				// 33
				tabList.add("\u7535\ufffd?\u90ae\u4ef6");
				// 34
				tabList.add("\u7535\ufffd?");
				// 35
				tabList.add("\u751f\u65e5");
				// 36
				tabList.add("\u5468\u5e74");
				// 37

				tabList.add("\ufffd?\ufffd\u4e1a\u65f6\u95f4");
				// 38
				tabList.add("\u884c\u8f66\u8def\u7ebf");
				// 39
				tabList.add("T \uff1a");
				// 40
				tabList.add("F \uff1a");
				// 41
				tabList.add("\u7535\ufffd?\u90ae\u4ef6 \uff1a");
				// 42
				tabList.add("\u7f51\ufffd?\ufffd \uff1a");
				// 43

				tabList.add("\u4e0e\u6211\u4eec\ufffd?\ufffd\u7cfb");
				// 44
				tabList.add("\u7684");
				// 45
				tabList.add("\u6dfb\u52a0\u60a8\u7684\u8bc4\u8bba\u6216\u544a\u522b\u8d5b");
				// 46
				tabList.add("\ufffd??\u4ea4");
				// 47

				tabList.add("\u6dfb\u52a0\u8bc4\u8bba");
				// 48
				tabList.add("\ufffd?\u529f\u5730\u6ce8\u518c");
				// 49
				tabList.add("\u90ae\u5c40\u6c47\u6b3e\u5931\u8d25");
				// 50

				tabList.add("\ufffd?\ufffd\u7d22\u7ed3\u679c");
				// 51

				tabList.add("\u4ef7\u683c");
				// 52
				tabList.add("\ufffd?\u96c6\u4ef7\u683c");
				// 53

				tabList.add("\u8bed\u8a00\u9009\u9879");
				// 54

				tabList.add("\u8c22\u8c22\u60a8\ufffd?\u8d35\u7684\u8bc4\u8bba");
				// 55
				tabList.add("\u6dfb\u52a0\uff1a");
				// 56

				tabList.add("\ufffd?\ufffd\u7d22\u6536\ufffd?");
				// 57
				tabList.add("\u6211\u7684\u6700\u7231");
				// 58
				tabList.add("\ufffd?\ufffd\u7d22\u7ed3\u679c");
				// 59

				tabList.add("\u751f\u65e5");
				// 60

				
				tabList.add("\u8bed\u8a00");
				// 61

				tabList.add("\u6211\u7684\u6700\u7231");
				// 62

				tabList.add("\ufffd?\ufffd\u7cfb\u6211\u4eec");
				// 63

				tabList.add("\u884c\u8f66\u8def\u7ebf");
				// 64
				tabList.add("\u8b66\u60d5");
				// 65
				tabList.add("\u8fde\u63a5\u5230\u8fdc\u7a0b\ufffd?\u52a1\u5668\u65f6\u51fa\u9519");
				// 66
				tabList.add("\u8fde\u63a5\u5931\u8d25\ufffd?\u9519\u8bef");
				// 67
				tabList.add("\u65e0\u6cd5\u4e0b\u8f7d\u4eceWEBSITE1\u9519\u8bef\u4ee3\ufffd?");
				// 68
				tabList.add("\u52a0\u8f7d\u5185\u5bb9\u65f6\u51fa\u9519");
				// 69
				tabList.add("\u90ae\u4ef6");
				// 70
				tabList.add("\u6e38\u89c8");
				// 71
				tabList.add("\ufffd?\u7f6e\u7535\ufffd?\u90ae\u4ef6");
				// 72
				tabList.add("\ufffd?\ufffd\ufffd?\u5931\u8d25 - \u672a\u77e5\u9519\u8bef");
				// 73
				tabList.add("\u7535\ufffd?\u90ae\u4ef6ID");
				// 74
				tabList.add("\u8bf7\u586b\u5199\u5fc5\u586b\u5b57\u6bb5");
				// 75
				tabList.add("\ufffd?\u529f");
				// 76
				tabList.add("\ufffd?\ufffd");
				// 77
				tabList.add("\u60a8\u5df2\ufffd?\u529f\u6ce8\u518c");
				// 78
				tabList.add("\u6ce8\u518c\u65f6\ufffd?\ufffd\u751f\u7684\u9519\u8bef");
				// 79
				tabList.add("\u6700\u5927100\u4e2a");
				// 80
				tabList.add("\u70b9\u51fb\u56fe\u7247\u653e\u5927e");
				// 81
				tabList.add("\u8def\u7ebf");
				// 82
				tabList.add("\u5f53\ufffd?\ufffd?\u7f6e");
				// 83
				tabList.add("\u82f1\u8bed");
				// 84
				tabList.add("\u4e2d\u56fd\u7684");
				// 85
				tabList.add("\u6cd5\u56fd\u4eba");
				// 86
				tabList.add("\u8912\u5956");
				// 87
				tabList.add("\u66f4\u591a");
				// 88
				tabList.add("\u901a\u8baf");
				// 89
				tabList.add("\u6211\u4eec\u7684\u56e2\u961f");
				// 90
				tabList.add("\u6d3b\u52a8\u65e5\u7a0b\u8868");
				// 91
				tabList.add("Deal");
				// 92
				tabList.add("\u5fe0\u8bda\u5ea6\u4f18\u60e0\u5238");
				// 93
				tabList.add("\u4efb\u547d");
				// 94
				tabList.add("\ufffd?\u52a1");
				// 95
				tabList.add("\u8bf7\u586b\u5199\u4e0b\ufffd?\ufffd\u7684\u8868\u683c\uff0c\u6211\u4eec\u4f1a\u5c3d\u5feb\u4e0e\u60a8\u786e\u8ba4\u60a8\u7684\u9884\u7ea6\u3002");
				// 96
				tabList.add("\ufffd??\u5b57");
				// 97
				tabList.add("\u59d3");
				// 98
				tabList.add("\u9996\u9009\u65e5\u671f");
				// 99
				tabList.add("\u8bf7\u6c42\u7684\ufffd?\u52a1");
				// 100
				tabList.add("\u4fe1\ufffd?\ufffd");
				// 101
				tabList.add("\u7533\u8bf7\u9884\u7ea6");
				// 102
				tabList.add("\u9996\u9009\u65f6\u95f4");
				// 103
				tabList.add("\u6ce8\u518c\u9884\u7ea6");
				// 104
				tabList.add("\u7533\u8bf7\ufffd?\u52a1");
				// 105
				tabList.add("\u5e7b\ufffd?\ufffd\u7247\u653e\u6620");
				// 106
				tabList.add("\u7279\u4ef7");
				// 107
				tabList.add("\u6ce8\u518c\u6211\u4eec\u7684\u901a\u8baf");
				// 108
				tabList.add("\u52a0\u5165");
				// 109
				tabList.add("\u901a\u8baf\u6ce8\u518c");
				// 110
				tabList.add("\u6ca1\u6709\u4e00\u4e2a\u6709\u6548\u7684\u7535\ufffd?\u90ae\u4ef6");
				// 111
				tabList.add("\u60a8\u5df2\u88ab\u6dfb\u52a0\u5230\u6211\u4eec\u7684\u90ae\u4ef6\u5217\u8868");
				// 112
				tabList.add("\u9519\u8bef");
				// 113
				tabList.add("\u90ae\u7968\ufffd?\ufffd");
				// 114
				tabList.add("\u8bf7\u4ea4\u51fa\u4f60\u7684\u79fb\u52a8\u8bbe\u5907\u7684\u4e1a\u52a1\u4ee3\u8868\uff0c\u5c06\u60a8\u7684\u5fe0\u8bda\ufffd?\ufffd\u4e0a\u76d6\u7ae0\u3002");
				// 115
				tabList.add("\u8d4e\u56de");
				// 116
				tabList.add("\u8bf7\u8f93\u5165\u60a8\u7684\u5bc6\ufffd?");
				// 117
				tabList.add("\u5bc6\ufffd?\ufffd?\u6b63\u786e");
				// 118
				tabList.add("\u5b89\u5168\u5b88\u5219");
				// 119
				tabList.add("\u8bf7\u8f93\u5165\ufffd??\u5b57");
				// 120
				tabList.add("\u8bf7\u8f93\u5165\u59d3\ufffd?");
				// 121
				tabList.add("\u8bf7\u8f93\u5165\u6709\u6548\u7684\u7535\ufffd?\ufffd?\ufffd\ufffd?");
				// 122
				tabList.add("\u8bf7\u8f93\u5165\u60a8\u7684\u7535\ufffd?\u90ae\u4ef6");
				// 123
				tabList.add("\u8bf7\u8f93\u5165\u9996\u9009\u7684\u65e5\u671f");
				// 124
				tabList.add("\u8c22\u8c22");
				// 125
				tabList.add("\u9884\u7ea6\u8bf7\u6c42\u5df2\ufffd?\ufffd\ufffd?\u3002");
				// 126
				tabList.add("\ufffd?\ufffd?\ufffd\ufffd?\u9884\u7ea6\u8bf7\u6c42\u3002");
				// 127
				tabList.add("\u6b64\u4e8b\u4ef6\u88ab\u6dfb\u52a0\u5230\u60a8\u7684\u65e5\u5386");
				// 128
				tabList.add("\u65e0\u6548");
				// 129
				tabList.add("\u901a\u8fc7\u7535\ufffd?\u90ae\u4ef6\u5206\u4eab");
				// 130
				tabList.add("\u901a\u8fc7Facebook\u5206\u4eab");
				// 131
				tabList.add("\u901a\u8fc7Twitter\u5206\u4eab");
				// 132
				tabList.add("\ufffd?\u5b58\u5230\u76f8\u518c");
				// 133
				tabList.add("\u6ca1\u6709\u90ae\u4ef6\ufffd?\u6237");
				// 134
				tabList.add("\u8bf7\u8bbe\u7f6e\u4e00\u4e2a\u90ae\u4ef6\ufffd?\u6237\uff0c\u4ee5\ufffd?\ufffd\ufffd?\u7535\ufffd?\u90ae\u4ef6");
				// 135
				tabList.add("\ufffd?\ufffd\ufffd?\u5931\u8d25 - \u672a\u77e5\u9519\u8bef");
				// 136
				tabList.add("\u6ce8\ufffd?");
				// 137
				tabList.add("\u8bf7\u8bbe\u7f6e\u4f60\u7684Facebook\ufffd?\u6237\u8fdb\u884c");
				// 138
				tabList.add("\u52a8\u4f5c\u5df2\ufffd?\ufffd\u6d88");
				// 139
				tabList.add("\ufffd?\ufffd\u5e03\ufffd?\u529f");
				// 140
				tabList.add("Facebook");
				// 141
				tabList.add("\u9e23\ufffd?\ufffd\u72b6\ufffd?");
				// 142
				tabList.add("\u9e23\ufffd?\ufffd\u7ec4\ufffd?\ufffd?\ufffd\u6d88\u4e86");
				// 143
				tabList.add("\u9e23\ufffd?\ufffd\u7ec4\ufffd?\u5b8c\ufffd?");
				// 144
				tabList.add("\u9519\u8bef");
				// 145
				tabList.add("\u65e0\u6cd5\ufffd?\u5b58\u56fe\u7247\u5230\u76f8\u518c");
				// 146
				tabList.add("\ufffd?\u529f");
				// 147
				tabList.add("\u56fe\u7247\ufffd?\u5b58\u5230\u76f8\u518c");
				// 148
				tabList.add("\u5171\u4eab");
				// 149
				tabList.add("\u90ae\u5bc4");
				// 150
				tabList.add("\ufffd?\ufffd\ufffd?");
				// 151
				tabList.add("\u6b64\u4e8b\u4ef6\u88ab\u6dfb\u52a0\u5230\u60a8\u7684\u538b\u5ef6");
				// 152

				tabList.add("\u8fc7\u8d26\u65f6\u51fa\u9519");
				// 153
				tabList.add("Error in fetching current location");
				// 154
				tabList.add("Error in drawing route");
				// 155
				tabList.add("Error in loading Map");
				// 156
				tabList.add("\u76ee\u5f55");
				// 157
				tabList.add("\u7279\u4ef7");
				// 158
				tabList.add("\u54a8\u8be2");
				// 159
				tabList.add("\u8c22\u8c22\uff01\u6211\u4eec\u611f\u8c22\u60a8\u7684\u53cd\u9988");
				// 160
				tabList.add("\u62b1\u6b49\uff01\uff01\u7535\u5b50\u90ae\u4ef6\u5730\u5740\u65e0\u6548");
				// 161
				tabList.add("\u9884\u7ea6");
				// 162
				tabList.add("\u4f18\u60e0\u5238");
				// 163
				tabList.add("\u670d\u52a1\u63d0\u4f9b\u8005");
				// 164
				tabList.add("\u8bf7\u9009\u62e9\u4e00\u9879\u670d\u52a1");
				// 165
				tabList.add("\u540d\u5b57");
				// 166
				tabList.add("\u59d3\u6c0f");
				// 167
				tabList.add("\u5730\u533a");
				// 168
				tabList.add("\u7535\u8bdd");
				// 169
				tabList.add("\u5206\u673a");
				// 170
				tabList.add("\u51fa\u751f\u65e5\u671f");
				// 171

			} else if (lang.equalsIgnoreCase("French")) {

				// Follows the English index layout entry for entry, 0 to 171. Some slots keep
				// English text, such as "Tip Calculator" at 22, "Birthday" at 60, "Deal" at 92,
				// "Error" at 113 and the three entries at 154 to 156, and they hold their
				// positions just like translated entries. The accented letters are written as
				// Unicode escapes, so the source file's encoding does not change them. If one of
				// these labels is passed to convertStringFormat, an accented letter followed by a
				// plain letter is not valid UTF-8, so the label comes back unchanged.
				tabList.add("Maison");
				// 0
				tabList.add("Menu");
				// 1
				tabList.add("Galerie");
				// 2
				tabList.add("Contact avec nous");
				// 3
				tabList.add("Emplacements");
				// 4
				tabList.add("Avis et t\u00e9moignages");
				// 5
				tabList.add("Changer la Langue");
				// 6
				tabList.add("Secouez votre t\u00e9l\u00e9phone pour utiliser calculateur de pourboire");
				// 7
				tabList.add("Qui Sommes-nous");
				// 8
				tabList.add("Pour afficher le contenu de l'application dans votre langue pr\u00e9f\u00e9r\u00e9e. S'il vous pla\u00eet s\u00e9lectionner une option de langue ci-dessous");
				// 9
				tabList.add("Anglais (par d\u00e9faut)");
				// 10
				tabList.add("Chinois");
				// 11
				tabList.add("Fran\u00e7ais");
				// 12
				tabList.add("Espa\u00f1ol (Spanish)");
				// 13
				tabList.add("Appliquer");
				// 14
				tabList.add("Voulez-vous changer la langue en");
				// 15
				tabList.add("Ok");
				// 16
				tabList.add("R\u00e9silier");
				// 17
				tabList.add("articles");
				// 18
				tabList.add("Rechercher");
				// 19
				tabList.add("Montant total");
				// 20
				tabList.add("Astuce Pourcentage");
				// 21
				tabList.add("Tip Calculator");
				// 22
				tabList.add("Nombre de personnes");
				// 23
				tabList.add("Astuce totale");
				// 24
				tabList.add("Astuce Chaque personne paie");
				// 25
				tabList.add("Calculer");
				// 26
				tabList.add("R\u00e9initialiser");
				// 27
				tabList.add("Chaque personne paie");
				// 28

				tabList.add("Notifications");
				// 29
				tabList.add("Profil");
				// 30
				tabList.add("Sauvegarder");
				// 31
				tabList.add("Passer");
				// 32
				tabList.add("Nom");
				// 33
				tabList.add("Email");
				// 34
				tabList.add("T\u00e9l\u00e9phone");
				// 35
				tabList.add("Date de naissance");
				// 36
				tabList.add("Anniversaire");
				// 37
				tabList.add("Heures d'ouverture");
				// 38
				tabList.add("Obtenir un Itin\u00e9raire");
				// 39
				tabList.add("T :");
				// 40
				tabList.add("F :");
				// 41
				tabList.add("Email :");
				// 42
				tabList.add("Site :");
				// 43
				tabList.add("Connectez avec nous");
				// 44
				tabList.add("de");
				// 45
				tabList.add("Ajouter votre avis ou un t\u00e9moignage");
				// 46
				tabList.add("Soumettre");
				// 47
				tabList.add("Ajouter un Commentaire");
				// 48
				tabList.add("R\u00e9ussir inscrit");
				// 49
				tabList.add("registeration Fail");
				// 50
				tabList.add("R\u00e9sultat de la recherche");
				// 51
				tabList.add("Prix");
				// 52
				tabList.add("Appel \u00e0 prix");
				// 53
				tabList.add("Option de langue");
				// 54

				tabList.add("Merci pour votre avis pr\u00e9cieux.");
				// 55

				tabList.add("Ajout\u00e9 \u00e0:");
				// 56
				tabList.add("Recherche dans les favoris");
				// 57
				tabList.add("Favoris");
				// 58
				tabList.add("R\u00e9sultat de la recherche");
				// 59
				tabList.add("Birthday");
				// 60

				tabList.add("Langues");
				// 61

				tabList.add("Favoris");
				// 62
				tabList.add("Contactez-nous");
				// 63
				tabList.add("Obtenir un Itin\u00e9raire");
				// 64
				tabList.add("Alerter");
				// 65
				tabList.add("Erreur de connexion au serveur distant");
				// 66
				tabList.add("La connexion a \u00e9chou\u00e9! erreur");
				// 67
				tabList.add("Impossible de t\u00e9l\u00e9charger la page du site Internet1 Code d'erreur");
				// 68
				tabList.add("Contenu Erreur de chargement");
				// 69
				tabList.add("Courrier");
				// 70
				tabList.add("Visitez");
				// 71
				tabList.add("Configurez email");
				// 72
				tabList.add("Envoi Impossible - Erreur inconnue");
				// 73
				tabList.add("Email ID");
				// 74
				tabList.add("S'il vous pla\u00eet compl\u00e9ter Champs obligatoires");
				// 75
				tabList.add("Succ\u00e8s");
				// 76
				tabList.add("Appeler");
				// 77
				tabList.add("Vous avez enregistr\u00e9 avec succ\u00e8s");
				// 78
				tabList.add("Une erreur s'est produite Inscription");
				// 79
				tabList.add("max 100 pourcentage");
				// 80
				tabList.add("Appuyez sur l'image pour agrandir");
				// 81
				tabList.add("Route");
				// 82
				tabList.add("Situation actuelle");
				// 83

				tabList.add("Anglais");
				// 84
				tabList.add("chinois");
				// 85
				tabList.add("fran\u00e7ais");
				// 86
				tabList.add("T\u00e9moignages");
				// 87
				tabList.add("plus");
				// 88
				tabList.add("Lettre d'information");
				// 89
				tabList.add("Notre \u00e9quipe");
				// 90
				tabList.add("Calendrier des \u00e9v\u00e9nements");
				// 91
				tabList.add("Deal");
				// 92
				tabList.add("Coupons de fid\u00e9lit\u00e9");
				// 93
				tabList.add("Rendez-vous");
				// 94
				tabList.add("services");
				// 95
				tabList.add("Veuillez remplir le formulaire ci-dessous et nous reviendrons vers vous sous peu pour confirmer votre rendez-vous.");
				// 96

				tabList.add("Pr\u00e9nom");
				// 97
				tabList.add("nom de famille");
				// 98
				tabList.add("Date souhait\u00e9e");
				// 99
				tabList.add("Service demand\u00e9");
				// 100
				tabList.add("Un message");
				// 101
				tabList.add("Demander un rendez-vous");
				// 102
				tabList.add("Moment \u00e0 privil\u00e9gier");
				// 103
				tabList.add("nomination d'inscription");
				// 104
				tabList.add("Demander un service");
				// 105
				tabList.add("Diaporama");
				// 106
				tabList.add("Promotions");
				// 107
				tabList.add("Inscrivez-vous \u00e0 notre Newsletter");
				// 108
				tabList.add("Rejoindre");
				// 109
				tabList.add("Newsletter Sign-up");
				// 110
				tabList.add("Not an valid email");
				// 111
				tabList.add("Vous avez \u00e9t\u00e9 ajout\u00e9 \u00e0 notre liste de diffusion");
				// 112
				tabList.add("Error");
				// 113
				tabList.add("Cachet carte");
				// 114
				tabList.add("S'il vous pla\u00eet remettre votre appareil mobile au repr\u00e9sentant de l'entreprise qui va tamponner votre carte de fid\u00e9lit\u00e9.");
				// 115
				tabList.add("\u00c9changez");
				// 116
				tabList.add("S'il vous pla\u00eet entrer mot de passe");
				// 117
				tabList.add("Mot de passe incorrect");
				// 118
				tabList.add("code de s\u00e9curit\u00e9");
				// 119
				tabList.add("S'il vous pla\u00eet entrer pr\u00e9nom");
				// 120
				tabList.add("S'il vous pla\u00eet entrer nom");
				// 121
				tabList.add("S'il vous pla\u00eet entrer t\u00e9l\u00e9phone valide pas");
				// 122
				tabList.add("S'il vous pla\u00eet entrer email");
				// 123
				tabList.add("S'il vous pla\u00eet entrer pr\u00e9f\u00e9r\u00e9e date");
				// 124
				tabList.add("Merci");
				// 125
				tabList.add("Demande de rendez-a \u00e9t\u00e9 envoy\u00e9.");
				// 126
				tabList.add("Demande de rendez pas envoy\u00e9.");
				// 127
				tabList.add("Cet \u00e9v\u00e9nement est ajout\u00e9e \u00e0 votre agenda");
				// 128
				tabList.add("Invalide");
				// 129
				tabList.add("Envoyer par Email");
				// 130
				tabList.add("Partager par Facebook");
				// 131
				tabList.add("Partager par Twitter");
				// 132
				tabList.add("Enregistrer pour l'album de photos");
				// 133
				tabList.add("Pas de comptes de messagerie");
				// 134
				tabList.add("S'il vous pla\u00eet configurer un compte de messagerie pour envoyer des e-mail");
				// 135
				tabList.add("Envoi Impossible - Erreur inconnue");
				// 136
				tabList.add("Attention");
				// 137
				tabList.add("S'il vous pla\u00eet configurer votre compte Facebook pour proc\u00e9der");
				// 138
				tabList.add("Action annul\u00e9e");
				// 139
				tabList.add("Post\u00e9 le succ\u00e8s");
				// 140
				tabList.add("Facebook");
				// 141
				tabList.add("Tweet \u00c9tat");
				// 142
				tabList.add("Composition Tweet a \u00e9t\u00e9 annul\u00e9e");
				// 143
				tabList.add("Composition Tweet termin\u00e9e");
				// 144
				tabList.add("Erreur");
				// 145
				tabList.add("Impossible d'enregistrer l'image de l'album photos");
				// 146
				tabList.add("succ\u00e8s");
				// 147
				tabList.add("L'image enregistr\u00e9e dans l'album photo");
				// 148
				tabList.add("Partager");
				// 149
				tabList.add("poster");
				// 150
				tabList.add("Envoyer");
				// 151
				tabList.add("Cet \u00e9v\u00e9nement est ajout\u00e9 \u00e0 votre agenda");
				// 152

				tabList.add("Erreur d'affichage examen");
				// 153
				tabList.add("Error in fetching current location");
				// 154
				tabList.add("Error in drawing route");
				// 155
				tabList.add("Error in loading Map");
				// 156
				tabList.add("Catalogue");
				// 157
				tabList.add("Sp\u00e9cial");
				// 158
				tabList.add("Demande");
				// 159
				tabList.add("Merci ! Nous appr\u00e9cions vos commentaires");
				// 160
				tabList.add("D\u00e9sol\u00e9 !! L'adresse e-mail n'est pas valide");
				// 161
				tabList.add("Rendez-vous");
				// 162
				tabList.add("Coupon");
				// 163
				tabList.add("Prestataire de services");
				// 164
				tabList.add("Veuillez choisir un service");
				// 165
				tabList.add("Pr\u00e9nom");
				// 166
				tabList.add("Nom");
				// 167
				tabList.add("R\u00e9gion");
				// 168
				tabList.add("T\u00e9l\u00e9phone");
				// 169
				tabList.add("Poste");
				// 170
				tabList.add("Date de naissance");
				// 171

			}

		} catch (Exception e) {
			// Catches the NullPointerException from a null lang, or any other failure while
			// filling the list. Only this fixed message is printed, without the exception, and the
			// method falls through to return the list unchanged. On a first call that list is
			// empty.
			System.out.println("Exception In Language eturn List");
		}

		// Returns the field itself rather than a copy. A caller that keeps the list sees entries
		// appended by later calls on the same instance.
		return tabList;

	}

}
