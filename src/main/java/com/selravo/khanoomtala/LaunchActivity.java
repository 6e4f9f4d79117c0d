/*
 * Runs the startup sync. It first uses files left by earlier runs to decide between a first and a
 * later start. A background task then asks the update endpoint for a status, a date and a
 * language. When allowed, it pulls each content section as XML, parses it with that section's SAX
 * handler, mirrors the rows into the local database through DBAdapter and downloads the images
 * they name into a folder on external storage. The sections share serverReturnLanguage,
 * carmelinaUpdateStatus, carmelinaUpdatedDate and sectionFailed, so the update request must run
 * first and the failure flag must be read only after every section has finished. At the end the
 * new date and language are saved only if the server reported an update and no section failed,
 * then the home screen replaces this one.
 */
package com.selravo.khanoomtala;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;

import com.selravo.khanoomtala.helper.CarmelinaUpdateGetterSetter;
import com.selravo.khanoomtala.helper.CarmelinaUpdateHandler;
import com.selravo.khanoomtala.helper.CategoryGetterSetter;
import com.selravo.khanoomtala.helper.CategoryHandler;
import com.selravo.khanoomtala.helper.ConnectionDetector;
import com.selravo.khanoomtala.helper.CouponGetterSetter;
import com.selravo.khanoomtala.helper.CouponHandler;
import com.selravo.khanoomtala.helper.DCouponGetterSetter;
import com.selravo.khanoomtala.helper.DCouponHandler;
import com.selravo.khanoomtala.helper.DealGetterSetter;
import com.selravo.khanoomtala.helper.DealHandler;
import com.selravo.khanoomtala.helper.EventGetterSetter;
import com.selravo.khanoomtala.helper.EventHandler;
import com.selravo.khanoomtala.helper.GalleryGetterSetter;
import com.selravo.khanoomtala.helper.GalleryHandler;
import com.selravo.khanoomtala.helper.InformationGetterSetter;
import com.selravo.khanoomtala.helper.InformationHandler;
import com.selravo.khanoomtala.helper.NotificationGetterSetter;
import com.selravo.khanoomtala.helper.NotificationHandler;
import com.selravo.khanoomtala.helper.OurTeamGetterSetter;
import com.selravo.khanoomtala.helper.OurTeamHandler;
import com.selravo.khanoomtala.helper.ProductGetterSetter;
import com.selravo.khanoomtala.helper.ProductHandler;
import com.selravo.khanoomtala.helper.RouteGetterSetter;
import com.selravo.khanoomtala.helper.RouteHandler;
import com.selravo.khanoomtala.helper.TestimonialGetterSetter;
import com.selravo.khanoomtala.helper.TestimonialHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Suppresses lint's API-level check for the whole activity, so calls newer than the minimum SDK
 * are not flagged anywhere in this class.
 */
@SuppressLint("NewApi")
public class LaunchActivity extends Activity {
	/**
	 * Launch screen: fetches the app content from the server and stores it
	 * in the local database, then opens the home screen.
	 */	
	private Context mContext = LaunchActivity.this;
	
	/**
	 * Language the sync runs in. It is set from the update response, or from the saved install
	 * info when offline, then sent with every section request on first launch and saved in
	 * onPostExecute. Being static, it keeps its value across instances of this activity in the
	 * same process.
	 */
	static String serverReturnLanguage="";
	private  SharedPreferences prefs;
	public static String prefName=CommonUtilities.prefName;
	
	String appUpdateDate="";
	/**Set when a section's request or parsing fails, so the new update date is not saved*/
	boolean sectionFailed=false;
	/**Local database*/
	DBAdapter dbAdapter;
	/**Alert Diloage Manager Class*/
	AlertDialogManager alert = new AlertDialogManager();
	/**Connection Detector Class*/
	
	ConnectionDetector cd;
	/**Stores information from Different handler*/
	InformationHandler infoXMLHandler;
	/**
	 * Each handler and list pair is overwritten by its section method on every run. The list holds
	 * the items parsed from the latest response, or null when the handler returned none.
	 */
	ArrayList<InformationGetterSetter> infoList=null;
	String infoUpdateStatus="";

	CategoryHandler catXMLHandler;
	ArrayList<CategoryGetterSetter> catList=null;
	
	ProductHandler proXMLHandler;
	ArrayList<ProductGetterSetter> proList=null;
	
	GalleryHandler galXMLHandler;
	ArrayList<GalleryGetterSetter> galList=null;
	
	RouteHandler routeXMLHandler;
	ArrayList<RouteGetterSetter> routeList=null;
	
	CarmelinaUpdateHandler updateXMLHandler;
	ArrayList<CarmelinaUpdateGetterSetter> updateList=null;
	
	TestimonialHandler testimonialXMLHandler;
	ArrayList<TestimonialGetterSetter> testiList=null;
	
	NotificationHandler notiXMLHandler;
	ArrayList<NotificationGetterSetter> notiList=null;
	
	DealHandler dealXMLHandler;
	ArrayList<DealGetterSetter> dealList=null;
	
	CouponHandler couponXMLHandler;
	ArrayList<CouponGetterSetter> couponList=null;
	
   OurTeamHandler teamXMLHandler;
   ArrayList<OurTeamGetterSetter> teamList=null;
    
   EventHandler eventXMLHandler;
   ArrayList<EventGetterSetter> eventList = null;
   
   DCouponHandler dCouponXMLHandler;
   ArrayList<DCouponGetterSetter> dCouponList = null;
   
   /**URL For Posting Request*/
   String url="http://www.content-server.example/chkupdate_xml.php";
   
   /**
    * Folder for downloaded images under the external storage root. onCreate creates it on first
    * launch, and download refuses to write any file whose resolved path falls outside it.
    */
   File direct = new File(Environment.getExternalStorageDirectory() + "/KhanoomTala");
   /**
    * Language sent with the first-launch update request; this class only reads it. The language
    * actually used for the sections comes back in the update response.
    */
   static String selectedLanguage="";
   CommonUtilities commUtilyObj=new CommonUtilities();
   /**
    * Saved install info read on later starts: index 0 is the date sent as ldate and index 1 is the
    * language, the same order in which saveAppInstalltionInfo takes them.
    */
   ArrayList<String> appInfo= new ArrayList<String>();
   
   /**
    * Update flag set by parseUpdateData. It starts null, so if the update request fails, the "1"
    * comparisons in doInBackground and onPostExecute are false: no section is fetched on a later
    * start and nothing is saved.
    */
   String carmelinaUpdateStatus;
   /**
    * Date returned by the update request; it becomes the next ldate only after a sync in which no
    * section failed.
    */
   String carmelinaUpdatedDate;
   SimpleDateFormat sdf;
	/**
	 * Chooses the start path. If a preferences file from an earlier run exists, this is a later
	 * start: offline it shows an alert and goes straight to the home screen with the saved
	 * language, online it runs AsyncData with SecondLaunch. Otherwise it is a first start: offline
	 * only the alert is shown and this screen stays, online the image folder is made and AsyncData
	 * runs with FirstLaunch.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_launch);
		try
		{

			//------this is to allow all network permisison at main thread
			 StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()  
			   .permitAll().build();
			 StrictMode.setThreadPolicy(policy); 
			
			// Whether these two files exist under the app's private data directory decides the
			// path. They are checked by file path rather than through the preferences API, so the
			// checks depend on that directory layout and on the file names used when saving.
			boolean isKhanoomTalaLuunchedBefore=new File("/data/data/com.selravo.khanoomtala/shared_prefs/KhanoomTalaInfo.xml").exists();
			boolean isVersionCreated=new File("/data/data/com.selravo.khanoomtala/shared_prefs/version.txt").exists();
			System.out.println("Language Prefrence Check-----"+isKhanoomTalaLuunchedBefore);
			cd = new ConnectionDetector(getApplicationContext());
			// One DBAdapter instance is fetched here and shared by every section method. Each
			// method opens and closes it around its own writes.
			dbAdapter=DBAdapter.getDBAdapterInstance(this);
			if (isKhanoomTalaLuunchedBefore) {
				
				
				if (!cd.isConnectingToInternet()) {
					// Internet Connection is not present
					alert.showAlertDialog(LaunchActivity.this,
							"Internet Connection Error",
							"Please connect to working Internet connection",
							false);
					// Offline later start: index 1 of the saved install info is the language, kept
					// in the static field for the home screen. No sync runs, so the saved date is
					// left unchanged for the next online start.
					serverReturnLanguage=commUtilyObj.appInstalltionInfo(LaunchActivity.this).get(1);
					Intent i=new Intent(LaunchActivity.this, HomeActivity.class);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(i);
					// finish() removes the launch screen, so pressing back on the home screen does
					// not return here.
					finish();
				} else {
					
					// When no version file exists yet, the install info is seeded with date "0"
					// and ENGLISH. The SecondLaunch task then has a date and a language to read at
					// indexes 0 and 1, and "0" is the same lower bound that first launch sends.
					if(!isVersionCreated){
						commUtilyObj.saveAppInstalltionInfo(LaunchActivity.this, "0", "ENGLISH");
						System.out.println("Is Connecting To Internetq");
					}
					
					// Started only after the seeding above, because doInBackground reads the
					// install info as its first step.
					new AsyncData(LaunchActivity.this).execute("SecondLaunch");

				}
			}
			
			else {
		       // Offline first start: only the alert is shown. Nothing is fetched and there is no
		       // navigation, so the user stays on this layout.
		       if (!cd.isConnectingToInternet()) {
		    	// Internet Connection is not present
					alert.showAlertDialog(LaunchActivity.this,
							"Internet Connection Error",
							"Please connect to working Internet connection",
							false);
				}
				else {
					// Checking Whether Folder KhanoomTala is created or not.If not created,then create it.
					if (!direct.exists()&& direct.mkdir()) {
						System.out.println("*******KhanoomTala Directory Created********");
					}
					
					// The folder is created before the task so downloads have a parent. If mkdir
					// fails the sync still runs, and each image write then fails on its own inside
					// download without stopping the sync.
					new AsyncData(LaunchActivity.this).execute("FirstLaunch");
				}		
			}		
		}
		catch (Exception e) 
		{
			// Exceptions from the checks above are only printed; the activity stays on the launch
			// layout without starting the task.
			System.out.println("Exception in LaunchActivity"+e);
		}
	}

	/**
	 * Fetches the information section for the given lower-bound date and language and parses it
	 * with InformationHandler. For each item whose own update status is "1", it replaces the
	 * single info_update row and queues the background image. Unlike the other sections, the flag
	 * is read from each item, not from a static handler field. Request or parse failures set
	 * sectionFailed; a failing database write is only printed.
	 */
	protected void parseInformationData(String lowerBoundDate,String appLang) 
	{
		try 
		{
			// Each section builds its own client; the endpoint URL is the only thing the section
			// methods share for the request.
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(url);
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
			// Always use the same variable name for posting i.e the android
			// variable name must be same as that of server variable name.
			nameValuePair.add(new BasicNameValuePair("action", "information"));

			nameValuePair.add(new BasicNameValuePair("platform", "android"));
			// These four form fields make up the whole request. action picks the section, ldate
			// carries the lower bound ("0" on first launch, the saved update date later) and
			// Language the content language.
			nameValuePair.add(new BasicNameValuePair("ldate",lowerBoundDate));
			nameValuePair.add(new BasicNameValuePair("Language", appLang));
			// Encoding POST data
			try 
			{
				// If encoding fails, the exception is only printed and the request below is still
				// sent, without a body.
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
			} 
			catch (UnsupportedEncodingException e) 
			{
				// log exception
				e.printStackTrace();
			}

			// making POST request.
			try 
			{
				// Create a new ResponseHandler for the BasicResponseHandler. 
				ResponseHandler<String> responseHandler=new BasicResponseHandler();
				// Response from Server after posting will be stored as a String value.
				String response = httpClient.execute(httpPost, responseHandler);
				// Creates a new parser factory
				SAXParserFactory spf = SAXParserFactory.newInstance();
				// BasicResponseHandler returns the body as a String and throws
				// HttpResponseException, a ClientProtocolException, for any status of 300 or
				// above. A server error therefore lands in the catch that marks the section
				// failed.
				SAXParser sp = spf.newSAXParser();
				XMLReader xr = sp.getXMLReader();
				// Don't resolve external entities from the server response
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				// If the parser does not recognise one of these features, setFeature throws. The
				// outer catch then marks the whole section failed before any parsing is done.
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				//Creates a new instance of the SAX handler
				infoXMLHandler=new InformationHandler();
				// The three lines of code below are used to associate the xr (which is the webservice that we are receiving) to an XML reader.
				xr.setContentHandler(infoXMLHandler);
				// A SAXException from malformed XML matches neither inner catch type, so it
				// reaches the outer catch and also sets sectionFailed.
				xr.parse(new InputSource(new StringReader(response)));
		
				infoList=infoXMLHandler.getItemsList();
				// Keyed by image name. LinkedHashMap keeps the order of first insertion, and a
				// repeated name keeps one entry holding the last URL put, so one file is written
				// per name.
				Map<String,String> imageURLMap=new LinkedHashMap<String,String>();
				//-------------------------------Information XML Parsing ends here----------------------
				
				if(infoList!=null&&infoList.size()!=0)
				{
			          for (InformationGetterSetter obj : infoList) 
					  {
			        	  String infoUpdate=obj.getUpdateStatus();
			        		
			        	  // Only items flagged "1" are written. Any other value, "0" included,
			        	  // leaves the stored row as it is.
			        	  if(infoUpdate.equalsIgnoreCase("1"))
				   			{
					   		    try
								{
									// createDataBase is called before openDataBase on every write,
									// as in each section. The connection is closed again after the
									// row.
									dbAdapter.createDataBase();
									dbAdapter.openDataBase();
									// deleting previous records from info_update table.
									String info_update_del="delete from info_update";
									// info_update holds a single row: every row is deleted and a
									// new one is inserted with updateId fixed at '1'. If two items
									// in one response are flagged "1", only the last one stays.
									dbAdapter.selectRecordsFromDBList(info_update_del, null);
									String qry_insert_info_update ="insert into info_update(updateId,aboutTitle,aboutDetails,contactDetails,businessDetails,facebookLink,twitterLink,youtubeLink,bgImage,updateStatus," +
							"updateModifiedDate,address1,address2,address3,address4,address5,phone,fax,email,website,latitude,longitude,workingHour1," +
							"workingHour2,workingHour3,workingHour4,workingHour5,workingHour6,workingHour7) values ('1',?,?,?,?,?,?,?,?,?,'',?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
									
										// Bound values follow the column list but skip updateId
										// and updateModifiedDate, which take fixed literals.
										// Adding a column means adding a ? and a value at the same
										// position.
										dbAdapter.selectRecordsFromDBList(qry_insert_info_update, args(obj.getAboutTitle(), obj.getAboutDetails(), obj.getContactDetails(), obj.getBusinessDetails(),
									obj.getFacebookLink(), obj.getTwitterLink(), obj.getYoutubeLink(), obj.getBgImageName(),
									obj.getUpdateStatus(), obj.getAddressLine1(), obj.getAddressLine2(), obj.getAddressLine3(), obj.getAddressLine4(), obj.getAddressLine5(),
									obj.getPhone(), obj.getFax(), obj.getEmail(),
									obj.getWebsite(), obj.getLatitude(), obj.getLongitude(), obj.getWorkingHour1(), obj.getWorkingHour2(), obj.getWorkingHour3(),
									obj.getWorkingHour4(), obj.getWorkingHour5(), obj.getWorkingHour6(), obj.getWorkingHour7()));
	   								dbAdapter.close();
	   								 // The image is queued only when both its name and URL are
	   								 // non-empty, and only after the row was written without an
	   								 // exception.
	   								 if(!obj.getBgImageName().equalsIgnoreCase("")&&!obj.getBgImageUrl().equalsIgnoreCase(""))
				   						 imageURLMap.put(obj.getBgImageName(), obj.getBgImageUrl());
								}
								catch (Exception e)
								{
									System.out.println("Exception in Info Update Query"+e);
								}
				   							
			   				}
			        	  // Downloads every name collected so far in the map, writing each file
			        	  // under that name inside the image folder.
			        	  if(imageURLMap.size() >= 1){
							for(String s:imageURLMap.keySet()) {
					  				download(imageURLMap.get(s),s);
					  			}
						}
						}
				}
				else
				{
					System.out.println("Information has no updates");
				}		
					Log.w("Information Tag Parsing Done", "INFORMATION");
			} 
			catch (ClientProtocolException e)
			{
				e.printStackTrace();
				// Marks the sync as incomplete, so onPostExecute keeps the old saved date and the
				// next start asks for the same range again.
				sectionFailed=true;
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
				sectionFailed=true;
			}
		} 
		catch (Exception e) 
		{
		// Catches everything else from the block: parser setup errors, SAX errors and null
		// dereferences outside the per-row try. All of them count as a failed section.
		Log.e("log_tag", "Error in http connection " + e.toString()); 
		sectionFailed=true;
		}
	}
	
	/**
	 * Fetches categories. When CategoryHandler's section flag is "1", each item is applied to
	 * cart_category: delete flag "1" or status "0" removes the row, delete flag "0" with status
	 * "1" deletes and reinserts it, and any other pair leaves it alone. The images of all listed
	 * items are then downloaded by name.
	 */
	protected void parseCategoryData(String lowerBoundDate,String appLanguage) {
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(url);
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
			// Always use the same variable name for posting i.e the android
			// variable name must be same as that of server variable name.
			nameValuePair.add(new BasicNameValuePair("action", "category"));
			nameValuePair.add(new BasicNameValuePair("ldate", lowerBoundDate));
			nameValuePair.add(new BasicNameValuePair("platform", "android"));
			nameValuePair.add(new BasicNameValuePair("Language",appLanguage));
			// Encoding POST data
			try {
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
			} catch (UnsupportedEncodingException e) {
				// log exception
				e.printStackTrace();
			}

			// making POST request.
			try {
				// Create a new ResponseHandler for the BasicResponseHandler. 
				ResponseHandler<String> responseHandler=new BasicResponseHandler();
				// Response from Server after posting will be store as a String			
				String response = httpClient.execute(httpPost, responseHandler);
				//Creates a new parser factory
				SAXParserFactory spf = SAXParserFactory.newInstance();
				SAXParser sp = spf.newSAXParser();
				XMLReader xr = sp.getXMLReader();
				// Don't resolve external entities from the server response
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				//Creates a new instance of the SAX handler
				catXMLHandler = new CategoryHandler();
				// The three lines of code below are used to associate the xr (which is the webservice that we are receiving) to an XML reader
				xr.setContentHandler(catXMLHandler);
				xr.parse(new InputSource(new StringReader(response)));
				// The list is read only after parse has returned, so it holds every item in the
				// document.
				catList = catXMLHandler.getItemsList();
				// The section-wide flag is a static field of CategoryHandler, read right after
				// parsing. A null value would throw here and mark the section failed through the
				// outer catch.
				String catUpdateStatus=CategoryHandler.catupdateStatus;
				Map<String,String> imageURLMap=new LinkedHashMap<String,String>();
				// An empty or missing list skips both the flag check and the no-updates message;
				// that message appears only when items arrived but the flag is not "1".
				if (catList != null && catList.size() != 0) {	
					 
			        	if(catUpdateStatus.equalsIgnoreCase("1"))
			        	{
			        		for (CategoryGetterSetter catObj : catList) 
			        		{
			        			try 
			        			{
			        				dbAdapter.createDataBase();
									// Each category opens and closes its own connection. An
									// exception in one row is printed and the loop goes on to the
									// next category without setting sectionFailed.
									dbAdapter.openDataBase();
			        				
			        				// Worked cases: delete "1" with status "1" is only removed,
			        				// and so is delete "0" with status "0". Delete "0" with status
			        				// "1" is removed and then inserted again; delete "2" with
			        				// status "1" is left untouched.
			        				if(catObj.getCatDeleteStatus().equalsIgnoreCase("1")||catObj.getCatStatus().equalsIgnoreCase("0"))
			        				{
			        					String cat_delete = "delete from cart_category where cat_id=?";
										dbAdapter.selectRecordsFromDBList(cat_delete, args(catObj.getCatId()));
			        				}
			        				if(catObj.getCatDeleteStatus().equalsIgnoreCase("0")&&catObj.getCatStatus().equalsIgnoreCase("1"))
			        				{
			        					String cat_delete = "delete from cart_category where cat_id=?";
										dbAdapter.selectRecordsFromDBList(cat_delete, args(catObj.getCatId()));
			        					// Deleting first makes the insert act as a replace, so a
			        					// category sent again never appears twice. cat_image
			        					// stores only the image name; the URL goes to the download
			        					// map.
			        					String catInsert="insert into cart_category" +
								"(cat_id,cat_order,cat_name,cat_desc,cat_image,cat_parent_id," +
								"rows,cols,leaf_status,cat_status,modified_date,display_status) values(?,?," +
								"?,'cat_desc',?,?,'rows','cols','leaf_status',?,'modifie_date',?)";
									// display_status receives the delete status, which is always
									// "0" on this branch. cat_desc, rows, cols, leaf_status and
									// modified_date get fixed text, not server values.
									dbAdapter.selectRecordsFromDBList(catInsert, args(catObj.getCatId(), catObj.getCatOrder(),
								catObj.getCatName(), catObj.getCatImageName(), catObj.getCatParentId(), catObj.getCatStatus(), catObj.getCatDeleteStatus()));
			        				}
									dbAdapter.close();	
			        			}
			        			catch (Exception e) {
			        			System.out.println("Exception In Category Insertion-"+e);
			        		}
			        			// Runs for every listed category, including ones just deleted,
			        			// because it sits outside the status branches and after the catch.
			        			if(!catObj.getCatImageName().equalsIgnoreCase("")&&!catObj.getCatImage().equalsIgnoreCase(""))
			        				imageURLMap.put(catObj.getCatImageName(), catObj.getCatImage());
			        	 	}
			        		
			        		 // Downloads run only after every category has been written, one at a
			        		 // time on this background thread.
			        		 if(imageURLMap.size() >= 1){
								for(String s:imageURLMap.keySet()) {
						  				download(imageURLMap.get(s),s);
						  			}
							}
			        	}
			        	else
						{
					System.out.println("Category has no updates");
						}	
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				// A transport failure here stops the sync date from advancing; the rows already
				// written stay in the database.
				sectionFailed=true;
			} catch (IOException e) {
				e.printStackTrace();
				sectionFailed=true;
			}
		} catch (Exception e) {
			Log.e("log_tag",
					"Error in http connection " + e.toString());
			sectionFailed=true;
		}
	}

	/**
	 * Fetches products. When ProductHandler's static flag is "1", it mirrors them into products
	 * with the same remove-or-replace rule keyed by productId. No image is downloaded here; the
	 * image name and URL are only stored in the row.
	 */
	protected void parseProductData(String lowerBoundDate,String appLanguage) {
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(url);
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
			// Always use the same variable name for posting i.e the android
			// variable name must of same as that of server variable name.
			nameValuePair.add(new BasicNameValuePair("action", "product"));
			nameValuePair.add(new BasicNameValuePair("platform", "android"));
			nameValuePair.add(new BasicNameValuePair("ldate", lowerBoundDate));
			nameValuePair.add(new BasicNameValuePair("Language", appLanguage));
			// Encoding POST data
			try {
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
			} catch (UnsupportedEncodingException e) {
				// log exception
				e.printStackTrace();
			}

			// making POST request.
			try {
				// Create a new ResponseHandler for the BasicResponseHandler 
				ResponseHandler<String> responseHandler = new BasicResponseHandler();
				// Response from Server after posting will be store as a String
				String response = httpClient.execute(httpPost, responseHandler);
				
				// Creates a new parser factory
				SAXParserFactory spf = SAXParserFactory.newInstance();
				// Creates a new SAX parser. 
				SAXParser sp = spf.newSAXParser();
				// Creates a new XML reader. 
				XMLReader xr = sp.getXMLReader();
				// Don't resolve external entities from the server response
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				// Creates a new instance of the SAX handler
				proXMLHandler = new ProductHandler();
				// The three lines of code below are used to associate the xr (which is the webservice that we are receiving) to an XML reader
				xr.setContentHandler(proXMLHandler);
				xr.parse(new InputSource(new StringReader(response)));
				proList = proXMLHandler.getItemsList();
				// Section flag read from a static field of ProductHandler after parsing; a null
				// value sends control to the outer catch and fails the section.
				String proUpdateStatus=ProductHandler.productUpdateStatus;
				if (proList != null && proList.size() != 0) {
			        	if(proUpdateStatus.equalsIgnoreCase("1"))
			        	{
			        		for (ProductGetterSetter proObj : proList) 
			        		{
			        			try
								{
									dbAdapter.createDataBase();
									dbAdapter.openDataBase();
									
									if(proObj.getProductDeleteStatus().equalsIgnoreCase("1")||proObj.getProductStatus().equalsIgnoreCase("0"))
				        				{
				        					String del_product ="delete from products where productId=?";
											dbAdapter.selectRecordsFromDBList(del_product, args(proObj.getProductId()));
				        				}
									// Only this pair, delete "0" with status "1", writes a row.
									// Every other pair either only deletes or does nothing.
									if(proObj.getProductDeleteStatus().equalsIgnoreCase("0")&&proObj.getProductStatus().equalsIgnoreCase("1"))
			        				{
									String del_product = "delete from products where productId=?";
									dbAdapter.selectRecordsFromDBList(del_product, args(proObj.getProductId()));
			        				
									// Because the row is deleted and then inserted, fav_status and
									// imgStatus are set back to '0' whenever the server sends a
									// product again, and productCreatedDate gets a fixed literal.
									String insert_product = "insert into products(productDeleteStatus,productId ,productName ,productPrice ,cat_id,description ," +
			        						"productStatus ,productCreatedDate ,productOrder,fav_status,imgName,imgUrl,imgStatus,serviceStatus ) values(?,?,?,?,?,?,?,'PcreatedDate',?,'0',?,?,'0',?)";
									
									// Eleven values are bound in column order. productDeleteStatus
									// is always "0" here, since the branch requires it.
									dbAdapter.selectRecordsFromDBList(insert_product, args(proObj.getProductDeleteStatus(), proObj.getProductId(),
			        					proObj.getProductName(),
			        					proObj.getProductPrice(),
			        					proObj.getCatId(),
			        					proObj.getProductDesc(),
			        					proObj.getProductStatus(),
			        					proObj.getProductOrder(), proObj.getImageName(), proObj.getImageUrl(), proObj.getServiceStatus()));
			        				}
								dbAdapter.close();
				        			}
									catch (Exception e)
									{
									// A failing row is printed and the loop moves on to the next
									// product; sectionFailed stays false.
									System.out.println("Exception In Product Insertion-"+e);
									}
			        			}
			        	}	
			        	else
						{
					        System.out.println("Product has no updates");
						}
				}
			
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				sectionFailed=true;
			} catch (IOException e) {
				e.printStackTrace();
				sectionFailed=true;
			}
		} catch (Exception e) {
			Log.e("log_tag",
					"Error in http connection " + e.toString());
			sectionFailed=true;
		}
	}

	/**
	 * Fetches gallery images. When GalleryHandler's static flag is "1", it applies the
	 * remove-or-replace rule to gallery keyed by imageId. Afterwards every listed image with both
	 * a name and a URL is downloaded, whatever its status.
	 */
	protected void parseGalleryData(String lowerBoundDate,String appLanguage) {
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(url);
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
			// Always use the same variable name for posting i.e the android
			// variable name must be same of that of server variable name.
			nameValuePair.add(new BasicNameValuePair("action", "gallery"));
			nameValuePair.add(new BasicNameValuePair("ldate", lowerBoundDate));
			nameValuePair.add(new BasicNameValuePair("platform", "android"));
			nameValuePair.add(new BasicNameValuePair("Language",appLanguage));
			// Encoding POST data
			try {
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
			} catch (UnsupportedEncodingException e) {
				// log exception
				e.printStackTrace();
			}

			
			try {
				// Create a new ResponseHandler for the BasicResponseHandler. 
				ResponseHandler<String> responseHandler = new BasicResponseHandler();
				// Response from Server after posting will be stre as a String.
				String response = httpClient.execute(httpPost, responseHandler);
				//Creates a new parser factory
				SAXParserFactory spf = SAXParserFactory.newInstance();
				//Creates a new SAX parser
				SAXParser sp = spf.newSAXParser();
				//Creates a new XML reader.
				XMLReader xr = sp.getXMLReader();
				// Don't resolve external entities from the server response
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				//Creates a new instance of the SAX handler
				galXMLHandler = new GalleryHandler();
				// The three lines of code below are used to associate the xr (which is the webservice that we are receiving) to an XML reader
				xr.setContentHandler(galXMLHandler);
				xr.parse(new InputSource(new StringReader(response)));
				galList = galXMLHandler.getItemsList();
				// Section flag from a static GalleryHandler field; the else branch prints the
				// no-updates message only when items arrived with a flag other than "1".
				String galUpdateStatus=GalleryHandler.glleryUpdateStatus;
				Map<String,String> imageURLMap=new LinkedHashMap<String,String>();
				if (galList != null && galList.size() != 0) {
					 
			        	if(galUpdateStatus.equalsIgnoreCase("1"))
			        	{
			        		for (GalleryGetterSetter galObj : galList) 
			        		{
			        			try
								{
									dbAdapter.createDataBase();
									dbAdapter.openDataBase();
									
									if(galObj.getImageDeleteStatus().equalsIgnoreCase("1")||galObj.getImageActiveStatus().equalsIgnoreCase("0"))
				        				{
				        					String del_gallery ="delete from gallery where imageId=?";
											dbAdapter.selectRecordsFromDBList(del_gallery, args(galObj.getImageId()));
				        				}
									// Replace branch: the old row is deleted first, so an image
									// sent again keeps a single row.
									if(galObj.getImageDeleteStatus().equalsIgnoreCase("0")&&galObj.getImageActiveStatus().equalsIgnoreCase("1"))
			        				{
									String del_gallery = "delete from gallery where imageId=?";
									dbAdapter.selectRecordsFromDBList(del_gallery, args(galObj.getImageId()));
									
									// banner receives the image URL and imageName the file name
									// the image is saved under. galleryModifiedDate gets a fixed
									// literal.
									String insert_gallery = "insert into gallery (imageCaption ,imageDeleteStatus ,imageId ,banner ,imageName ,description ,imageOrder ,activeStatus" +
									" ,galleryModifiedDate ) values(?,?,?,?,?,?,?,?,'modified_date')";
									
									dbAdapter.selectRecordsFromDBList(insert_gallery, args(galObj.getCaption(),
											galObj.getImageDeleteStatus(),
											galObj.getImageId(),
											galObj.getImageUrl(),
											galObj.getImageName(),
											galObj.getDescription(),
											galObj.getImageOrder(),
											galObj.getImageActiveStatus()));
			        				}
							dbAdapter.close();
			        			
			        			}
							catch (Exception e)
							{
								System.out.println("Exception In Gallery Insertion-"+e);
							}
			        			// Queued for every listed image, deleted ones included, since the
			        			// check sits outside the status branches.
			        			if(!galObj.getImageName().equalsIgnoreCase("")&&!galObj.getImageUrl().equalsIgnoreCase(""))
			        				imageURLMap.put(galObj.getImageName(), galObj.getImageUrl());
			        	 	}
			        		// Images are fetched only after all gallery rows are written, in the
			        		// order their names were first seen.
			        		if(imageURLMap.size()>=1)
			        		{
			        			for(String s:imageURLMap.keySet())
			        			{
			        				download(imageURLMap.get(s),s);
			        			}
			        		}
			        }
					else
					{
						System.out.println("Gallery has no updates");
					}	
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				sectionFailed=true;
			} catch (IOException e) {
				e.printStackTrace();
				sectionFailed=true;
			}
		} catch (Exception e) {
			Log.e("log_tag",
					"Error in http connection " + e.toString());
			sectionFailed=true;
		}
	}

	/**
	 * Fetches map points. When RouteHandler's static flag is "1", it mirrors them into map_Root
	 * keyed by locId using the remove-or-replace rule. Nothing is downloaded for this section.
	 */
	protected void parseMapData(String lowerBoundDate,String appLanguage) {
		// App will call this method for providing updated Application Data
		try 
		{
			// Create a new HttpClient and Post Header
			HttpClient httpClient = new DefaultHttpClient();
			// server URL for posting.
			HttpPost httpPost = new HttpPost(url);
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
			// Always use the same variable name for posting i.e the android
			// variable name must of same as that of server variable name.

			nameValuePair.add(new BasicNameValuePair("action", "map_points"));
			nameValuePair.add(new BasicNameValuePair("ldate", lowerBoundDate));
			nameValuePair.add(new BasicNameValuePair("platform", "android"));
			nameValuePair.add(new BasicNameValuePair("Language",appLanguage));
			// Encoding POST data
			try 
			{
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
			} 
			catch (UnsupportedEncodingException e) 
			{
				e.printStackTrace();
			}

			// making POST request.
			try 
			{
				// Create a new ResponseHandler for the BasicResponseHandler 
				ResponseHandler<String> responseHandler = new BasicResponseHandler();
				String response = httpClient.execute(httpPost, responseHandler);
				//Creates a new parser factory
				SAXParserFactory spf = SAXParserFactory.newInstance();
				//Creates a new SAX parser. 
				SAXParser sp = spf.newSAXParser();
				// Creates a new XML reader
				XMLReader xr = sp.getXMLReader();
				// Don't resolve external entities from the server response
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				// Creates a new instance of the SAX handler
				routeXMLHandler = new RouteHandler();
				// The three lines of code below are used to associate the xr (which is the webservice that we are receiving) to an XML reader
				xr.setContentHandler(routeXMLHandler);
				xr.parse(new InputSource(new StringReader(response)));
				routeList = routeXMLHandler.getItemsList();
				// Static flag from RouteHandler, read after the whole response is parsed.
				String mapUpdateStatus=RouteHandler.mapUpdateStatus;
				if (routeList != null && routeList.size() != 0) 
				{
					 
			        	if(mapUpdateStatus.equalsIgnoreCase("1"))
			        	{
			        		
			        		for (RouteGetterSetter mapObj : routeList) 
			        		{
			        			try
								{
									dbAdapter.createDataBase();
									dbAdapter.openDataBase();
									// Delete flag "1" or active "0" removes the point; these rows
									// are not inserted again.
									if(mapObj.getMapDeleteStatus().equalsIgnoreCase("1")||mapObj.getMapActiveStatus().equalsIgnoreCase("0"))
			        				{
									String mapDel="delete from map_Root where locId=?";
									dbAdapter.selectRecordsFromDBList(mapDel, args(mapObj.getMapId()));
			        				}
								
			        				if(mapObj.getMapDeleteStatus().equalsIgnoreCase("0")&&mapObj.getMapActiveStatus().equalsIgnoreCase("1"))
			        				{
			        					
			        					String mapDel="delete from map_Root where locId=?";
										dbAdapter.selectRecordsFromDBList(mapDel, args(mapObj.getMapId()));
			        				
									// There are 26 columns and 26 values below. locName takes
									// getOther() and mapOrder comes last, so the value order must
									// match this column list exactly.
									String map_insert = "insert into map_Root(locName,locLatitude," +
											"locLongitude,locId,contactDetails,businessDetails," +
											"facebookLink,twitterLink,youtubeLink,address1," +
											"address2,address3,address4,address5,phone," +
											"fax,email,website,workingHour1,workingHour2,workingHour3" +
											",workingHour4,workingHour5,workingHour6,workingHour7,mapOrder) " +
											"values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
								
									dbAdapter.selectRecordsFromDBList(map_insert, args(mapObj.getOther(),
											mapObj.getLatitude(),
											mapObj.getLongitude(),
											mapObj.getMapId(),
											mapObj.getContactDetails(),
											mapObj.getBusinessDetails(),
											mapObj.getFacebookLink(),
											mapObj.getTwitterLink(),
											mapObj.getYoutubeLink(),
											mapObj.getAddressLine1(),
											mapObj.getAddressLine2(),
											mapObj.getAddressLine3(),
											mapObj.getAddressLine4(),
											mapObj.getAddressLine5(),
											mapObj.getPhone(),
											mapObj.getFax(),
											mapObj.getEmail(),
											mapObj.getWebsite(),
											mapObj.getWorkingHour1(),
											mapObj.getWorkingHour2(),
											mapObj.getWorkingHour3(),
											mapObj.getWorkingHour4(),
											mapObj.getWorkingHour5(),
											mapObj.getWorkingHour6(),
											mapObj.getWorkingHour7(),
											mapObj.getMapOrder()));
			        				}
								dbAdapter.close();
			        			}
							catch (Exception e)
							{
								// A bad row is printed and skipped; the other points still go
								// through.
								System.out.println("Exception In Map Insertion-"+e);
							}
			        			
			        	 	}
			        		
			        		}
					else
					{
						System.out.println("Map-Ponits has no updates");
					}
				}
			} 
			catch (ClientProtocolException e) 
			{
				e.printStackTrace();
				sectionFailed=true;
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
				sectionFailed=true;
			}
		} 
		catch (Exception e) 
		{
			Log.e("log_tag","Error in http connection " + e.toString());
			sectionFailed=true;
		}
	}
	
			
	/**
	 * Asks for the update status, date and language and writes nothing to the database. The fields
	 * it sets decide whether a later start fetches any section and what onPostExecute saves. Its
	 * failures are printed but never set sectionFailed; a failed request leaves
	 * carmelinaUpdateStatus unchanged, which is null on a fresh task.
	 */
	protected void parseUpdateData(String lowerBoundDate,String applanguage) 
	{
		// App will call this method for providing updated Application Data
		try 
		{
			// Create a new HttpClient and Post Header
			HttpClient httpClient = new DefaultHttpClient();
			// server URL for posting.
			HttpPost httpPost = new HttpPost(url);
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
			// Always use the same variable name for posting i.e the android
			// variable name must of same as that of server variable name.
			nameValuePair.add(new BasicNameValuePair("action", "updates"));
			nameValuePair.add(new BasicNameValuePair("ldate", lowerBoundDate));
			nameValuePair.add(new BasicNameValuePair("platform", "android"));
			nameValuePair.add(new BasicNameValuePair("Language",applanguage));
			// Encoding POST data
			try 
			{
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
			} 
			catch (UnsupportedEncodingException e) 
			{
				e.printStackTrace();
			}

			// making POST request.
			try 
			{
				// Create a new ResponseHandler for the BasicResponseHandler 
				ResponseHandler<String> responseHandler = new BasicResponseHandler();
				// Response from Server after posting will be store as a String
				String response = httpClient.execute(httpPost, responseHandler);
				SAXParserFactory spf = SAXParserFactory.newInstance();
				SAXParser sp = spf.newSAXParser();
				XMLReader xr = sp.getXMLReader();
				// Don't resolve external entities from the server response
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				updateXMLHandler = new CarmelinaUpdateHandler();
				xr.setContentHandler(updateXMLHandler);
				xr.parse(new InputSource(new StringReader(response)));
				// If the handler returns null, the loop below throws a NullPointerException that
				// reaches the outer catch and is only logged.
				updateList = updateXMLHandler.getItemsList();
			          // Each item overwrites the three fields, so with several items the last one
			          // wins; with none, the fields keep their earlier values.
			          for (CarmelinaUpdateGetterSetter updateObj : updateList) 
					  {
			        	  carmelinaUpdateStatus=updateObj.getUpdateStatus();
			        	  carmelinaUpdatedDate=updateObj.getUpdateDate();
			        	  // The returned language replaces the static one. On first launch every
			        	  // later section request uses it.
			        	  serverReturnLanguage=updateObj.getLanguage();
					  }
			} 
			catch (ClientProtocolException e)
			{
				// Unlike in the section methods, these catches leave sectionFailed alone; the
				// outcome shows up only through the unchanged update flag.
				e.printStackTrace();
			} 
			catch (IOException e)
			{
				e.printStackTrace();
		    }
		} 
		catch (Exception e) 
		{
			Log.e("log_tag","Error in http connection " + e.toString());
		}
	}

	/**
	 * Fetches testimonials. When TestimonialHandler's static flag is "1", it applies the
	 * remove-or-replace rule to testimonial keyed by tId. No images are involved.
	 */
	protected void parseTestimonialData(String lowerBoundDate,String appLanguage)
	{
		
		// App will call this method for providing updated Application Data
		System.out.println("Inside Testimonial Parsing Block");
		try 
		{
			// Create a new HttpClient and Post Header
			HttpClient httpClient = new DefaultHttpClient();
			// server URL for posting.
			HttpPost httpPost = new HttpPost(url);
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
			// Always use the same variable name for posting i.e the android
			// variable name must of same as that of server variable name.

			nameValuePair.add(new BasicNameValuePair("action", "review"));
			nameValuePair.add(new BasicNameValuePair("ldate", lowerBoundDate));
			nameValuePair.add(new BasicNameValuePair("platform", "android"));
			nameValuePair.add(new BasicNameValuePair("Language",appLanguage));

			// Encoding POST data
			try 
			{
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
			} 
			catch (UnsupportedEncodingException e) 
			{
				e.printStackTrace();
			}

			// making POST request.
			try 
			{
				// Create a new ResponseHandler for the BasicResponseHandler 
				ResponseHandler<String> responseHandler = new BasicResponseHandler();
				// Response from Server after posting will be store as a String
				String response = httpClient.execute(httpPost, responseHandler);
				//Creates a new parser factory
				SAXParserFactory spf = SAXParserFactory.newInstance();
				// Creates a new SAX parser.
				SAXParser sp = spf.newSAXParser();
				// Creates a new XML reader.
				XMLReader xr = sp.getXMLReader();
				// Don't resolve external entities from the server response
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				// Creates a new instance of the SAX handler
				testimonialXMLHandler = new TestimonialHandler();
				// The three lines of code below are used to associate the xr (which is the webservice that we are receiving) to an XML reader
				xr.setContentHandler(testimonialXMLHandler);
				xr.parse(new InputSource(new StringReader(response)));
				testiList = testimonialXMLHandler.getItemsList();
				String testiUpdateStatus=TestimonialHandler.testiUpdateStatus;
				
				// Here the no-updates message is tied to the list check: it prints when the list
				// is empty or null. A non-empty list with a flag other than "1" prints nothing.
				if (testiList != null && testiList.size() !=0) {
					 
			        	if(testiUpdateStatus.equalsIgnoreCase("1"))
			        	{
			        		for (TestimonialGetterSetter tObj : testiList) {
			        			try
								{
									dbAdapter.createDataBase();
									dbAdapter.openDataBase();
									if(tObj.getTestiDeleteStatus().equalsIgnoreCase("1")||tObj.getTestimonialActiveStatus().equalsIgnoreCase("0"))
			        				{
									String test_delete = "delete from testimonial where tId=?";
									dbAdapter.selectRecordsFromDBList(test_delete, args(tObj.getTestimonialId()));
			        				}
									// The conditions are written in the other order, but the rule
									// is the same: active "1" with delete "0" replaces the row.
									if(tObj.getTestimonialActiveStatus().equalsIgnoreCase("1")&&tObj.getTestiDeleteStatus().equalsIgnoreCase("0"))
			        				{
			        					String test_delete = "delete from testimonial where tId=?";
										dbAdapter.selectRecordsFromDBList(test_delete, args(tObj.getTestimonialId()));
			        				
									String test_insert = "insert into testimonial" +
											"(tId,tName,tDesc,tstatus,tDate) " +
											"values(?,?,?,?,?)";
									// tstatus stores the active status, which is always "1" on
									// this branch.
									dbAdapter.selectRecordsFromDBList(test_insert, args(tObj.getTestimonialId(),
											tObj.getName(),
											tObj.getDescription(),
											tObj.getTestimonialActiveStatus(),
											tObj.getDate()));
			        				}
								dbAdapter.close();
			        			}
							catch (Exception e)
							{
								// Row errors are printed and do not mark the section failed.
								System.out.println("Exception In Testimonial Insertion-"+e);

							}
			        			
			        	 	}
			        		
			        		}
				}
				else
				{
					System.out.println("Testimonial has no updates");
				}	
			} 
			catch (ClientProtocolException e) 
			{
				e.printStackTrace();
				sectionFailed=true;
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
				sectionFailed=true;
			}
		} 
		catch (Exception e) 
		{
			Log.e("log_tag","Error in http connection " + e.toString());
			sectionFailed=true;
		}
	}

	
	/**
	 * Fetches notifications. When NotificationHandler's static flag is "1", it applies the
	 * remove-or-replace rule to notification keyed by nId. No images are downloaded.
	 */
	protected void parseNotificationData(String lowerBoundDate,String appLanguage) 
	{
		// App will call this method for providing updated Application Data
		try 
		{
			// Create a new HttpClient and Post Header
			 
			HttpClient httpClient = new DefaultHttpClient();
			// server URL for posting.
			HttpPost httpPost = new HttpPost(url);

			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
			// Always use the same variable name for posting i.e the android
			// variable name must of same as that of server variable name.

			nameValuePair.add(new BasicNameValuePair("action", "notification"));
			nameValuePair.add(new BasicNameValuePair("ldate", lowerBoundDate));
			
			nameValuePair.add(new BasicNameValuePair("platform", "android"));
			nameValuePair.add(new BasicNameValuePair("Language",appLanguage));

			// Encoding POST data
			try 
			{
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
			} 
			catch (UnsupportedEncodingException e) 
			{
				// log exception
				e.printStackTrace();
			}

			// making POST request.
			try 
			{
				// Create a new ResponseHandler for the BasicResponseHandler 
				ResponseHandler<String> responseHandler = new BasicResponseHandler();
				// Response from Server after posting will be store as a String
				String response = httpClient.execute(httpPost, responseHandler);
				//Creates a new parser factory
				SAXParserFactory spf = SAXParserFactory.newInstance();
				//Creates a new SAX parser. 
				SAXParser sp = spf.newSAXParser();
				//Creates a new XML reader. 
				XMLReader xr = sp.getXMLReader();
				// Don't resolve external entities from the server response
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				// Creates a new instance of the SAX handler
				notiXMLHandler = new NotificationHandler();
				// The three lines of code below are used to associate the xr (which is the webservice that we are receiving) to an XML reader
				xr.setContentHandler(notiXMLHandler);
				xr.parse(new InputSource(new StringReader(response)));
				notiList = notiXMLHandler.getItemsList();
				// Static flag from NotificationHandler; a null value fails the section through the
				// outer catch.
				String notiUpdateStatus=NotificationHandler.notiUpdateStatus;
				if (notiList != null && notiList.size() != 0) {
					
 
						if(notiUpdateStatus.equalsIgnoreCase("1"))
			        	{
			        		  for (NotificationGetterSetter obj : notiList) 
						  {
							  try
								{
									dbAdapter.createDataBase();
									dbAdapter.openDataBase();
									if(obj.getDelStatus().equalsIgnoreCase("1")||obj.getStatus().equalsIgnoreCase("0"))
			        				{
									String noti_del = "delete from notification where nId=?";
									dbAdapter.selectRecordsFromDBList(noti_del, args(obj.getNotId()));
			        				}
									// Replace branch: delete then insert, so each nId keeps at
									// most one row.
									if(obj.getDelStatus().equalsIgnoreCase("0")&&obj.getStatus().equalsIgnoreCase("1"))
			        				{
			        					String noti_del = "delete from notification where nId=?";
										dbAdapter.selectRecordsFromDBList(noti_del, args(obj.getNotId()));
			        				
									// outId, shortDescription and endDate get fixed literals. Only
									// status, nId, name, description and start date come from the
									// server.
									String noti_insert = "insert into notification(status,nId,outId,notificationName,shortDescription,description,startDate,endDate) values(?,?,'outId',?,'short_desc',?,?,'edate')";
									dbAdapter.selectRecordsFromDBList(noti_insert, args(obj.getStatus(),
											  obj.getNotId(),
											  obj.getNotName(),
											  obj.getDesc(),
											  obj.getStartDate()));
			        				}

									dbAdapter.close();
				        			}
									catch (Exception e)
									{
										System.out.println("Exception In Testimonial Insertion-"+e);
									}
			        			
			        	 	}
			        	}
					else
					{
						// Printed when the list is non-empty but the section flag is not "1".
						System.out.println("Notification has no updates");
					}
				
				}
					
			} 
			catch (ClientProtocolException e) 
			{
				e.printStackTrace();
				sectionFailed=true;
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
				sectionFailed=true;
			}
		} 
		catch (Exception e) 
		{
			Log.e("log_tag","Error in http connection " + e.toString());
			sectionFailed=true;
		}
	}

	/*------------------------------Special Deal Parsing----------------------------------------------*/
	protected void parseDealData(String lowerBoundDate,String appLanguage) {
		// App will call this method for providing updated Application Data
		try {
			// Create a new HttpClient and Post Header
			HttpClient httpClient = new DefaultHttpClient();
			// server URL for posting.
			HttpPost httpPost = new HttpPost(url);
			// Deals: fetched and parsed like the other sections. When DealHandler's static flag is
			// "1", it applies the remove-or-replace rule to SpecialDeal keyed by sId and then
			// downloads every listed deal image.
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
			// Always use the same variable name for posting i.e the android
			// variable name must of same as that of server variable name.

			nameValuePair.add(new BasicNameValuePair("action", "deal"));

			nameValuePair.add(new BasicNameValuePair("platform", "android"));
			nameValuePair.add(new BasicNameValuePair("ldate", lowerBoundDate));
			nameValuePair.add(new BasicNameValuePair("Language",appLanguage));
			// Encoding POST data
			try {
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
			} catch (UnsupportedEncodingException e) {
				// log exception
				e.printStackTrace();
			}

			// making POST request.
			try {
				// Create a new ResponseHandler for the BasicResponseHandler 
				ResponseHandler<String> responseHandler = new BasicResponseHandler();
				// Response from Server after posting will be store as a String
				String response = httpClient.execute(httpPost, responseHandler);
				//Creates a new parser factory
				SAXParserFactory spf = SAXParserFactory.newInstance();
				//Creates a new SAX parser. 
				SAXParser sp = spf.newSAXParser();
				//Creates a new XML reader. 
				XMLReader xr = sp.getXMLReader();
				// Don't resolve external entities from the server response
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				// Creates a new instance of the SAX handler
				dealXMLHandler = new DealHandler();
				// The three lines of code below are used to associate the xr (which is the webservice that we are receiving) to an XML reader
				xr.setContentHandler(dealXMLHandler);
				xr.parse(new InputSource(new StringReader(response)));
				dealList = dealXMLHandler.getItemsList();
				String dealUpdate=DealHandler.dealupdateStatus;
				Map<String,String> imageURLMap=new LinkedHashMap<String,String>();
				if (dealList != null && dealList.size() != 0) 
					
				{
					 // The connection is opened once for the whole list, before the flag check,
					 // rather than once per row.
					 dbAdapter.createDataBase();
					dbAdapter.openDataBase();
					if(dealUpdate.equalsIgnoreCase("1"))
		        	{
		        		for (DealGetterSetter obj : dealList) 
		        		{
		        			  try
								{
									// A deal flagged deleted or inactive is removed by sId and not
									// inserted again.
									if(obj.getDeleteStatus().equalsIgnoreCase("1")||obj.getActiveStatus().equalsIgnoreCase("0"))
									{
										String deal_del = "delete from SpecialDeal where sId=?";
										dbAdapter.selectRecordsFromDBList(deal_del, args(obj.getDealId()));
									}
									if(obj.getDeleteStatus().equalsIgnoreCase("0")&&obj.getActiveStatus().equalsIgnoreCase("1"))
			        				{ 
									String deal_del = "delete from SpecialDeal where sId=?";
										dbAdapter.selectRecordsFromDBList(deal_del, args(obj.getDealId()));
			        				
									// SpecialDeal keeps both the image URL and the file name in
									// the row, and the same pair is queued for download below.
									String qry_insert_deal_update ="insert into SpecialDeal(imageUrl,imageName,sId,name,shortDescription,description,startDate,endDate)" +
									" values (?,?,?,?,?,?,?,?)";
									
									dbAdapter.selectRecordsFromDBList(qry_insert_deal_update, args(obj.getImageUrl(),
									  obj.getImageName(),
									  obj.getDealId(),
									  obj.getName(),
									  obj.getShortDescription(),
									  obj.getDescription(),
									  obj.getStartDate(),
									  obj.getEndDate()));
									}
									
								}
			        			catch (Exception e)
	   							{
	   								System.out.println("Exception in Info Update Query"+e);
	   							}
		        			
		        			 // Outside the try, so images of deleted deals are downloaded as well.
		        			 if(!obj.getImageName().equalsIgnoreCase("")&&!obj.getImageUrl().equalsIgnoreCase(""))
			        				imageURLMap.put(obj.getImageName(), obj.getImageUrl());
		        	 	}
		        		// Closed once after all deals are written; the downloads that follow do
		        		// not use the database.
		        		dbAdapter.close();
		        		 if(imageURLMap.size()>=1)
			        		{
			        			for(String s:imageURLMap.keySet())
			        			{
			        				download(imageURLMap.get(s),s);
			        			}
			        		}
		        	}	
				}
				
			}
			 
			catch (ClientProtocolException e) {
				e.printStackTrace();
				sectionFailed=true;
			} catch (IOException e) {
				e.printStackTrace();
				sectionFailed=true;
			}
		} catch (Exception e) {
			Log.e("log_tag",
					"Error in http connection " + e.toString());
			sectionFailed=true;
		}
	}

	protected void parseCouponData(String lowerBoundDate,String appLanguage)
	{
		// App will call this method for providing updated Application Data
		try {
			// Create a new HttpClient and Post Header
			HttpClient httpClient = new DefaultHttpClient();
			// server URL for posting.
			HttpPost httpPost = new HttpPost(url);
			// Coupons: no images are involved. When CouponHandler's static flag is "1", the
			// database is opened once and the remove-or-replace rule is applied per cpId.
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
			// Always use the same variable name for posting i.e the android
			// variable name must of same as that of server variable name.

			nameValuePair.add(new BasicNameValuePair("action", "coupon"));

			nameValuePair.add(new BasicNameValuePair("platform", "android"));
			nameValuePair.add(new BasicNameValuePair("ldate", lowerBoundDate));
			nameValuePair.add(new BasicNameValuePair("Language",appLanguage));
			// Encoding POST data
			try {
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
			} catch (UnsupportedEncodingException e) {
				// log exception
				e.printStackTrace();
			}

			// making POST request.
			try {
				// Create a new ResponseHandler for the BasicResponseHandler 
				ResponseHandler<String> responseHandler = new BasicResponseHandler();
				// Response from Server after posting will be store as a String
				String response = httpClient.execute(httpPost, responseHandler);
				//Creates a new parser factory
				SAXParserFactory spf = SAXParserFactory.newInstance();
				//Creates a new SAX parser. 
				SAXParser sp = spf.newSAXParser();
				//Creates a new XML reader. 
				XMLReader xr = sp.getXMLReader();
				// Don't resolve external entities from the server response
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				// Creates a new instance of the SAX handler
				couponXMLHandler = new CouponHandler();
				// The three lines of code below are used to associate the xr (which is the webservice that we are receiving) to an XML reader
				xr.setContentHandler(couponXMLHandler);
				xr.parse(new InputSource(new StringReader(response)));
				couponList = couponXMLHandler.getItemsList();
				// Static flag from CouponHandler; when it is not "1" the list is parsed but
				// nothing is written.
				String couponUpdate=CouponHandler.couponupdateStatus;
				
				if(couponList!=null && couponList.size() != 0)
				{
					
					if(couponUpdate.equalsIgnoreCase("1"))
		        	{
						dbAdapter.createDataBase();
						dbAdapter.openDataBase();
					for (CouponGetterSetter obj : couponList) 
					{
							try
							{
								// Delete "1" or active "0" removes the coupon; there is no
								// reinsert on this branch.
								if(obj.getDeleteStatus().equalsIgnoreCase("1")||obj.getActiveStatus().equalsIgnoreCase("0"))
								{
									String coupon_del = "delete from couponProgramme where cpId=?";
									dbAdapter.selectRecordsFromDBList(coupon_del, args(obj.getCouponId()));
								}
								if(obj.getDeleteStatus().equalsIgnoreCase("0")&&obj.getActiveStatus().equalsIgnoreCase("1"))
								{
									String coupon_del = "delete from couponProgramme where cpId=?";
									dbAdapter.selectRecordsFromDBList(coupon_del, args(obj.getCouponId()));
								
								// validno and activeNew come straight from the item; the delete
								// and active flags themselves are not stored.
								String qry_insert_coupon_update ="insert into couponProgramme(cpId,name,description,validno,activeNew)" +
								"values(?,?,?,?,?)";
								
								
								dbAdapter.selectRecordsFromDBList(qry_insert_coupon_update, args(obj.getCouponId(),
								  obj.getName(),
								  obj.getDescription(),
								  obj.getValidNo(), obj.getActiveNew()));
								}
							}
							catch (Exception e)
							{
								System.out.println("Exception in Info Update Query"+e);
							}
					}
					// Closed once after the loop. A row that threw was already printed and
					// skipped.
					dbAdapter.close();
		        	}
				}						
				} catch (ClientProtocolException e) {
				e.printStackTrace();
				sectionFailed=true;
			} catch (IOException e) {
				e.printStackTrace();
				sectionFailed=true;
			}
		} catch (Exception e) {
			Log.e("log_tag",
					"Error in http connection " + e.toString());
			sectionFailed=true;
		}

	}
	
	/*---------------------------------Parse Our Team data------------------------*/
	
	protected void parseOurTeamData(String lowerBoundDate,String appLanguage)
	{
		// App will call this method for providing updated Application Data
		try {
			// Create a new HttpClient and Post Header
			HttpClient httpClient = new DefaultHttpClient();
			// server URL for posting.
			HttpPost httpPost = new HttpPost(url);
			// Our team: when OurTeamHandler's static flag is "1", it applies the remove-or-replace
			// rule to OurTeam keyed by teamId. It then downloads the images of the members that
			// were inserted.
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
			// Always use the same variable name for posting i.e the android
			// variable name must of same as that of server variable name.
			nameValuePair.add(new BasicNameValuePair("action", "ourteam"));

			nameValuePair.add(new BasicNameValuePair("platform", "android"));
			nameValuePair.add(new BasicNameValuePair("ldate", lowerBoundDate));
			nameValuePair.add(new BasicNameValuePair("Language",appLanguage));
			// Encoding POST data
			try {
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			// making POST request.
			try {
				// Create a new ResponseHandler for the BasicResponseHandler
				ResponseHandler<String> responseHandler = new BasicResponseHandler();
				// Response from Server after posting will be store as a String
				String response = httpClient.execute(httpPost, responseHandler);
				//Creates a new parser factory
				SAXParserFactory spf = SAXParserFactory.newInstance();
				//Creates a new SAX parser. 
				SAXParser sp = spf.newSAXParser();
				//Creates a new XML reader. 
				XMLReader xr = sp.getXMLReader();
				// Don't resolve external entities from the server response
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				// Creates a new instance of the SAX handler
				teamXMLHandler = new OurTeamHandler();
				// The three lines of code below are used to associate the xr (which is the webservice that we are receiving) to an XML reader
				xr.setContentHandler(teamXMLHandler);
				xr.parse(new InputSource(new StringReader(response)));
				teamList = teamXMLHandler.getItemsList();
				// Static flag from OurTeamHandler; a null value sends control to the outer catch
				// and fails the section.
				String teamupdateStatus=OurTeamHandler.teamupdateStatus;
				Map<String,String> imageURLMap=new LinkedHashMap<String,String>();
				
				
				if(teamList != null && teamList.size() != 0)
							
					{
						if(teamupdateStatus.equalsIgnoreCase("1"))
						{
							dbAdapter.createDataBase();
							dbAdapter.openDataBase();
				          for (OurTeamGetterSetter obj : teamList)
						  {
				        	  try
								{
				        		  	// Removal only: members flagged deleted or inactive lose their
				        		  	// row and their image is not queued.
				        		  	if(obj.getDeleteStatus().equalsIgnoreCase("1")||obj.getActiveStatus().equalsIgnoreCase("0"))
									{
				        		 String team_del = "delete from OurTeam where teamId=?";
				        		 dbAdapter.selectRecordsFromDBList(team_del, args(obj.getTeamId()));
									}
				        		  	if(obj.getDeleteStatus().equalsIgnoreCase("0")&&obj.getActiveStatus().equalsIgnoreCase("1"))
			        				{
				        		  String team_del = "delete from OurTeam where teamId=?";
									dbAdapter.selectRecordsFromDBList(team_del, args(obj.getTeamId()));
			        				
				        		  String qry_insert_team_update ="insert into OurTeam(description,teamId,imageUrl,name,imageName)" +
				        		  " values (?,?,?,?,?)";
				        		  
				        		  // Five values in column order: description, teamId, imageUrl,
				        		  // name, imageName.
				        		  dbAdapter.selectRecordsFromDBList(qry_insert_team_update, args(obj.getDescription(),
				        		  obj.getTeamId(),
				        		  obj.getImageUrl(),
				        		  obj.getName(),
				        		  obj.getImageName()));
				        		  
				        		  // Here images are queued only for inserted members, since the
				        		  // check sits inside the replace branch; the images of removed
				        		  // members are not fetched.
				        		  if(!obj.getImageName().equalsIgnoreCase("")&&!obj.getImageUrl().equalsIgnoreCase(""))
				        				imageURLMap.put(obj.getImageName(), obj.getImageUrl());
			        				}
			        			}
				        	  
									catch (Exception e)
									{
										System.out.println("Exception in Team Update Query"+e);
									}
						 	}
				          // Closed once after all members are processed, then the queued images
				          // are fetched.
				          dbAdapter.close();
				          if(imageURLMap.size()>=1)
				        		{
				        			for(String s:imageURLMap.keySet())
				        			{
				        				download(imageURLMap.get(s),s);
				        			}
				        		}
					}
		        	}		         
				}
			 
			catch (ClientProtocolException e) {
				e.printStackTrace();
				sectionFailed=true;
			} catch (IOException e) {
				e.printStackTrace();
				sectionFailed=true;
			}
		} catch (Exception e) {
			Log.e("log_tag",
					"Error in http connection " + e.toString());
			sectionFailed=true;
		}

	}
	
	/*-------------------------------Parse Our team data ends here-------------------------------*/
	
	
	/*---------------------------------Parse Event data------------------------*/
	
	protected void parseEventData(String lowerBoundDate,String appLanguage)
	{
		// App will call this method for providing updated Application Data
		try {
			// Create a new HttpClient and Post Header
			HttpClient httpClient = new DefaultHttpClient();
			// server URL for posting.
			HttpPost httpPost = new HttpPost(url);
			// Events: rows are applied whenever the list is non-empty, with no section-flag check,
			// so every run that reaches this method rewrites the listed events with the
			// remove-or-replace rule keyed by eventId.
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
			// Always use the same variable name for posting i.e the android
			// variable name must of same as that of server variable name.

			nameValuePair.add(new BasicNameValuePair("action", "event"));

			nameValuePair.add(new BasicNameValuePair("platform", "android"));
			nameValuePair.add(new BasicNameValuePair("ldate", lowerBoundDate));
			nameValuePair.add(new BasicNameValuePair("Language",appLanguage));
			// Encoding POST data
			try {
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
			} catch (UnsupportedEncodingException e) {
				// log exception
				e.printStackTrace();
			}

			// making POST request.
			try {
				// Create a new ResponseHandler for the BasicResponseHandler 
				ResponseHandler<String> responseHandler = new BasicResponseHandler();
				// Response from Server after posting will be store as a String
				String response = httpClient.execute(httpPost, responseHandler);
				//Creates a new parser factory
				SAXParserFactory spf = SAXParserFactory.newInstance();
				//Creates a new SAX parser. 
				SAXParser sp = spf.newSAXParser();
				//Creates a new XML reader. 
				XMLReader xr = sp.getXMLReader();
				// Don't resolve external entities from the server response
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				// Creates a new instance of the SAX handler
				eventXMLHandler = new EventHandler();
				// The three lines of code below are used to associate the xr (which is the webservice that we are receiving) to an XML reader
				xr.setContentHandler(eventXMLHandler);
				xr.parse(new InputSource(new StringReader(response)));
				eventList = eventXMLHandler.getItemsList();
				String eventupdateStatus=EventHandler.eventupdateStatus;
				String eventupdateDate=EventHandler.eventupdateDate;				
				Map<String,String> imageURLMap=new LinkedHashMap<String,String>();
				if(eventList != null && eventList.size() != 0)
							
					{
							// Opened once for the whole list and closed after the loop.
							dbAdapter.createDataBase();
							dbAdapter.openDataBase();
				          for (EventGetterSetter obj : eventList)
						  {
				        	  try
								{
				        		  	if(obj.getDeleteStatus().equalsIgnoreCase("1")||obj.getActiveStatus().equalsIgnoreCase("0"))
				        		  		{
									String event_del = "delete from Event WHERE eventId=?";
									dbAdapter.selectRecordsFromDBList(event_del, args(obj.getEventId()));					
				        		  		}
				        		  	// Delete "0" with active "1" replaces the row; any other pair
				        		  	// either only deletes or does nothing.
				        		  	if(obj.getDeleteStatus().equalsIgnoreCase("0")&&obj.getActiveStatus().equalsIgnoreCase("1"))
			        				{
				        		  	String event_del = "delete from Event WHERE eventId=?";
									dbAdapter.selectRecordsFromDBList(event_del, args(obj.getEventId()));					
			        				
				        		  String qry_insert_event_update ="insert into Event(eventImage ,eventId ,eventName ,description ," +
				        		  "imageOrder ,eventDate)" +
				        		  " values (?,?,?,?,?,?)";
				        		  
				        		  // eventImage takes the image name, eventName the caption and
				        		  // eventDate the item's date-time.
				        		  dbAdapter.selectRecordsFromDBList(qry_insert_event_update, args(obj.getImageName(),
				        		  obj.getEventId(),
				        		  obj.getCaption(),
				        		  obj.getDescription(),
				        		  obj.getImageOrder(),
				        		  obj.getEventDateTime()));
				        		  
				        		  // Queued only for inserted events, because the check sits inside
				        		  // the replace branch.
				        		  if(!obj.getImageName().equalsIgnoreCase("")&&!obj.getImageUrl().equalsIgnoreCase(""))
				        				imageURLMap.put(obj.getImageName(), obj.getImageUrl());
			        				}
					}
									catch (Exception e)
									{
										System.out.println("Exception in Event Query"+e);
									}
						 	}
				          dbAdapter.close();
				          if(imageURLMap.size()>=1)
				  		{
				  			for(String s:imageURLMap.keySet()) {
				  				download(imageURLMap.get(s),s);
				  			}
				  		}
					}
		        	 		         
				}
			 
			catch (ClientProtocolException e) {
				e.printStackTrace();
				sectionFailed=true;
			} catch (IOException e) {
				e.printStackTrace();
				sectionFailed=true;
			}
		} catch (Exception e) {
			Log.e("log_tag",
					"Error in http connection " + e.toString());
			sectionFailed=true;
		}

	}
	
	/*-------------------------------Parse Event data ends here-------------------------------*/
	
	/*---------------------------------Parse DCoupon data------------------------*/
	
	protected void parseDCouponData(String lowerBoundDate,String appLanguage)
	{
		// App will call this method for providing updated Application Data
		try {
			// Create a new HttpClient and Post Header
			HttpClient httpClient = new DefaultHttpClient();
			// server URL for posting.
			HttpPost httpPost = new HttpPost(url);
			// DCoupons: the list comes from getItemList and the flag from
			// DCouponHandler.updateStatus. When the flag is "1", the rule is applied to dcoupon
			// keyed by coupon_id and every listed coupon image is downloaded.
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
			// Always use the same variable name for posting i.e the android
			// variable name must of same as that of server variable name.

			nameValuePair.add(new BasicNameValuePair("action", "dcoupon"));

			nameValuePair.add(new BasicNameValuePair("platform", "android"));
			nameValuePair.add(new BasicNameValuePair("ldate", lowerBoundDate));
			nameValuePair.add(new BasicNameValuePair("Language",appLanguage));
			// Encoding POST data
			try {
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
			} catch (UnsupportedEncodingException e) {
				// log exception
				e.printStackTrace();
			}

			// making POST request.
			try {
				// Create a new ResponseHandler for the BasicResponseHandler 
				ResponseHandler<String> responseHandler = new BasicResponseHandler();
				// Response from Server after posting will be store as a String
				String response = httpClient.execute(httpPost, responseHandler);
				//Creates a new parser factory
				SAXParserFactory spf = SAXParserFactory.newInstance();
				//Creates a new SAX parser. 
				SAXParser sp = spf.newSAXParser();
				//Creates a new XML reader. 
				XMLReader xr = sp.getXMLReader();
				// Don't resolve external entities from the server response
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				// Creates a new instance of the SAX handler
				dCouponXMLHandler = new DCouponHandler();
				// The three lines of code below are used to associate the xr (which is the webservice that we are receiving) to an XML reader
				xr.setContentHandler(dCouponXMLHandler);
				xr.parse(new InputSource(new StringReader(response)));
				dCouponList = dCouponXMLHandler.getItemList();
				String dCouponUpdate=DCouponHandler.updateStatus;				
				Map<String,String> imageURLMap=new LinkedHashMap<String,String>();
				if(dCouponList != null && dCouponList.size() != 0)
							
					{					
							// Opened once for the whole list, before the flag is checked.
							dbAdapter.createDataBase();
							dbAdapter.openDataBase();
							
							if(dCouponUpdate.equalsIgnoreCase("1"))
				        	{
				          for (DCouponGetterSetter obj : dCouponList)
						  {
				        	  try
								{
				        		  	// Delete "1" or active "0" removes the coupon without
				        		  	// reinserting it.
				        		  	if(obj.getDelete().equalsIgnoreCase("1")||obj.getActive().equalsIgnoreCase("0"))
				        		  		{
				        		  		String dcoupon_del = "delete from dcoupon where coupon_id=?";
				        		  		dbAdapter.selectRecordsFromDBList(dcoupon_del, args(obj.getCouponID()));
				        		  		}
				        		  	if(obj.getDelete().equalsIgnoreCase("0")&&obj.getActive().equalsIgnoreCase("1"))
			        				{
				        		  		String dcoupon_del = "delete from dcoupon where coupon_id=?";
				        		  		dbAdapter.selectRecordsFromDBList(dcoupon_del, args(obj.getCouponID()));
				        		  		// Eight values in column order. Both the image URL and its
				        		  		// name are stored, and the same pair is downloaded below.
				        		  		String qry_insert_dcoupon_update ="insert into dcoupon(coupon_id,image_url,image_name,coupon_name,description,short_description,start_date,end_date)" +
				        		  						" values (?,?,?,?,?,?,?,?)";
				        		  			dbAdapter.selectRecordsFromDBList(qry_insert_dcoupon_update, args(obj.getCouponID(),
				        		  						obj.getImgURL(),
				        		  						obj.getImgName(),
				        		  						obj.getCouponName(),
				        		  						obj.getDesc(),
				        		  						obj.getSdesc(),
				        		  						obj.getsDate(),
				        		  						obj.geteDate()));
				        		  					        		  
				        		  					String se ="select * from dcoupon";
				        		  					ArrayList<ArrayList<String>> mList = dbAdapter.selectRecordsFromDBList(se, null);
				        		  					System.out.println("SIze of arralist:"+mList.toString());
			        				}
					}
									catch (Exception e)
									{
										System.out.println("Exception in Info Update Query"+e);
									}
				        	  // Outside the try, so every listed coupon's image is queued, whether
				        	  // its row was inserted or removed.
				        	  if(!obj.getImgName().equalsIgnoreCase("")&&!obj.getImgURL().equalsIgnoreCase(""))
				        		  imageURLMap.put(obj.getImgName(), obj.getImgURL());
						 	}
				        dbAdapter.close();
				          if(imageURLMap.size()>=1)
				  		{
				  			for(String s:imageURLMap.keySet()) {
				  				download(imageURLMap.get(s),s);
				  			}
				  		}
				        }
					}
		        	 		         
				}
			 
			catch (ClientProtocolException e) {
				e.printStackTrace();
				sectionFailed=true;
			} catch (IOException e) {
				e.printStackTrace();
				sectionFailed=true;
			}
		} catch (Exception e) {
			Log.e("log_tag", "Error in http connection " + e.toString());
			sectionFailed=true;
		}

	}
	
	/*-------------------------------Parse DCoupon data ends here-------------------------------*/
	
	
	/**
	 * Bind arguments for the statements above, in the order of their '?' placeholders. A value the
	 * server left out is stored as the text "null".
	 */
	static String[] args(Object... values)
	{
		// Example: args("7", 3, null) gives {"7", "3", "null"}. The result always has as many
		// entries as values passed, and that count must equal the number of ? in the statement it
		// is bound to.
		String[] args = new String[values.length];
		for (int i = 0; i < values.length; i++)
			args[i] = String.valueOf(values[i]);
		return args;
	}
	
	/**
	 * Method Will Download Image From SErver
	 * @param url 	url of the image to be downlaoded.
	 * @param imgName   Name under which the image is saved in the app folder.
	 * 
	 * */
	
	public void download(String url,String imgName) 
	{

		    try 
		    {
		        // The name is resolved against the image folder and the canonical paths are
		        // compared. With the folder at K, "a.png" resolves to K/a.png and passes, while
		        // "../a.png" resolves beside K, fails the prefix test and is skipped. The trailing
		        // separator in basePath stops a sibling folder whose name starts with K's name
		        // from passing.
		        File target = new File(direct, imgName);
		        String basePath = direct.getCanonicalPath() + File.separator;
		        if (!target.getCanonicalPath().startsWith(basePath))
		        {
		            System.out.println("Invalid image name-"+imgName);
		            return;
		        }
		        // The URL is opened before the output file, so a failed connection creates no
		        // file. An existing file with the same name is truncated and overwritten.
		        InputStream input = new URL(url).openStream();
		        OutputStream output = new FileOutputStream(target);
		        try 
		        {
		            byte[] buffer = new byte[1024];
		            int bytesRead = 0;
		            // read returns -1 at the end of the stream, which ends the loop; up to 1024
		            // bytes are copied per pass.
		            while ((bytesRead = input.read(buffer, 0, buffer.length)) >= 0) 
		            {
		                output.write(buffer, 0, bytesRead);
		            }
		        } 
		        finally 
		        {
		            // Both streams are closed even when a read or write throws; that exception is
		            // then printed by the outer catch.
		            output.close();
		            input.close();
		        }
		    }
		    catch (Exception e)
		    {
				// Failures are only printed and never set sectionFailed, so a missing image does
				// not stop the saved date from advancing.
				System.out.println("Execption in e Saving Image-"+e);
			}
	}
	
	/**Asynchronas Data Task*/
	
	class AsyncData extends AsyncTask<String, String, String> 
	{
		
		
		/**
		 * The dialog belongs to the enclosing activity and is created with the task, one per
		 * AsyncData instance.
		 */
		ProgressDialog mProgressDialog = new ProgressDialog(LaunchActivity.this);
		private Activity context;

		public AsyncData(Activity context) {
			this.context = context;
		}

		
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			// Runs on the UI thread before doInBackground, so the spinner shows for the whole
			// sync; touches outside the dialog do not close it.
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			mProgressDialog.setMessage("Loading.... ");
			mProgressDialog.setCanceledOnTouchOutside(false);
			mProgressDialog.show();
		}
		/**
		 * Runs all network and database work off the UI thread. FirstLaunch always fetches every
		 * section from date "0". Any other argument reads the saved date and language and fetches
		 * the sections only when the update request returns flag "1". parseUpdateData must run
		 * first on both paths, because it sets the language and the flag the others read.
		 */
		@Override
		protected String doInBackground(String... params) 
			
		{
			// params passed from execute are passed here as arrray.
			//params.length = 1
			if(params[0].equalsIgnoreCase("FirstLaunch"))
			{
				System.out.println("inside first launch");
				parseUpdateData("0",selectedLanguage);
				// On first launch every section is fetched from "0" whatever the update flag is,
				// using the language the update request just returned.
				parseInformationData("0",serverReturnLanguage);
				parseCategoryData("0", serverReturnLanguage);
				parseProductData("0", serverReturnLanguage);
				parseGalleryData("0", serverReturnLanguage);
				parseMapData("0", serverReturnLanguage);
				parseTestimonialData("0", serverReturnLanguage);
				parseNotificationData("0", serverReturnLanguage);
				parseDealData("0", serverReturnLanguage);
				parseCouponData("0", serverReturnLanguage);
				parseOurTeamData("0", serverReturnLanguage);
				parseEventData("0", serverReturnLanguage);
				parseDCouponData("0", serverReturnLanguage);
			}
			else
			{
				
				// Saved info: index 0 is the lower-bound date and index 1 the language. Both come
				// from the last successful save or from the seed written in onCreate.
				appInfo=commUtilyObj.appInstalltionInfo(LaunchActivity.this);
				parseUpdateData(appInfo.get(0),appInfo.get(1));
				// The constant is on the left, so a null flag left by a failed update request
				// compares false instead of throwing; then nothing is fetched and nothing is
				// saved.
				if("1".equalsIgnoreCase(carmelinaUpdateStatus))
				{
					parseInformationData(appInfo.get(0),appInfo.get(1));
					parseCategoryData(appInfo.get(0),appInfo.get(1));
					parseProductData(appInfo.get(0),appInfo.get(1));
					parseGalleryData(appInfo.get(0),appInfo.get(1));
					parseMapData(appInfo.get(0),appInfo.get(1));
					parseTestimonialData(appInfo.get(0),appInfo.get(1));
					parseNotificationData(appInfo.get(0),appInfo.get(1));
					parseDealData(appInfo.get(0),appInfo.get(1));
					parseCouponData(appInfo.get(0),appInfo.get(1));
					parseOurTeamData(appInfo.get(0),appInfo.get(1));
					parseEventData(appInfo.get(0),appInfo.get(1));
					parseDCouponData(appInfo.get(0),appInfo.get(1));
				}
			}
			
			// The result is not used; onPostExecute reads the shared fields instead.
			return null;
		}

		/**
		 * Runs on the UI thread after every section has returned, so sectionFailed now reflects
		 * the whole run.
		 */
		@Override
		protected void onPostExecute(String unused) 
		{
			/*
			 * Once Background work is completed, dismiss the progress dialog (unless the
			 * user cancelled it), save the update info and open the home screen. After a
			 * failed section the saved date stays, so the next start fetches it again.
			 */

			if (mProgressDialog.isShowing()) 
			{
                mProgressDialog.dismiss();
			}
                // Saves only when both conditions hold. Flag "1" with every section succeeding
                // stores carmelinaUpdatedDate as the next ldate. Flag "1" with one section failing
                // keeps the old date, so the next start asks for the same range again. A flag
                // other than "1", null included, saves nothing.
                if("1".equalsIgnoreCase(carmelinaUpdateStatus)&&!sectionFailed)
				{
					commUtilyObj.saveAppInstalltionInfo(LaunchActivity.this, carmelinaUpdatedDate, serverReturnLanguage);
				}
							try 
							{
								// mContext is this activity, captured when the activity was
								// constructed.
								Intent i=new Intent(mContext, HomeActivity.class);
								i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
								startActivity(i);
								finish();
								
						} catch (Exception e) {
							// If navigation throws, it is only printed and the user stays on the
							// launch screen.
							System.out.println("Exception in Post Execute"+e);
						}
		}
	}
	@Override
	public void onDestroy(){
		super.onDestroy();
		
	}
	

}
