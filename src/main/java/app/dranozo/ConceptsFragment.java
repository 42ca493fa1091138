/*
 * Shows a scrolling list of C++ concept titles, a group of buttons that open other screens or
 * external links, and a banner ad. onCreateView inflates the layout and routes every button to the
 * shared onClick, which picks an action from the view id. It fills the list through TitleAdapter,
 * then calls fitListViewHeight so every row gets room without the list scrolling itself. Tapping a
 * title sends the HTML body at the same index to AboutActivity. Buttons either pass a small
 * integer extra to AboutActivity or StudyStuffViewer, or open a URI taken from a string resource.
 */
package app.dranozo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.braletro.cpppatternprogramsfree.AboutActivity;
import com.braletro.cpppatternprogramsfree.R;
import com.braletro.cpppatternprogramsfree.StudyStuffViewer;
import com.braletro.cpppatternprogramsfree.TryTutorials;

public class ConceptsFragment extends Fragment implements View.OnClickListener
{
    /**
     * Filled in onCreateView from the inflated layout. Each non-null button gets this fragment as
     * its click listener, so the matching branch in onClick handles it.
     */
    Button studyButton1,studyButton2,studyButton3,shareButton,linkButton,studyButton4,studyButton5
            ,studyButton6,studyButton7,studyButton8,tryTutorialsButton,studyButton9,aboutButton,rateButton
            ,feedbackButton;
    /**
     * The list of concept titles; its height is set by fitListViewHeight rather than left to the
     * layout.
     */
    ListView conceptList;

    LinearLayout listLayout;


    int selectedIndex =0;


    /**
     * Row labels in display order, 47 entries. The index a user taps in the list is used directly
     * as an index into conceptBodies, so the two arrays must keep the same length and order.
     */
    String [] conceptTitles = {
            "Programming Language",
            "POP (Procedure-Oriented Programming Language)",
            "OOP (Object-Oriented Programming Language)",
            "Source code",
            "Executable code",
            "Compiler",
            "Header file",
            "Tokens",
            "Constants",
            "Variables",
            "Identifier",
            "Datatype",
            "Keywords",
            "Operators",
            "Expression",
            "Type-Casting",
            "Control statements",
            "Pointer",
            "Function",
            "Recursion",
            "Array",
            "Structure",
            "Union",
            "Class",
            "Object",
            "Data member",
            "Member-function",
            "Constructor",
            "Destructor",
            "Inheritance",
            "Base class",
            "Derived class",
            "Single Inheritance",
            "Hierarchical Inheritance",
            "Multiple Inheritance",
            "Multilevel Inheritance",
            "Hybrid Inheritance",
            "Polymorphism",
            "Function overloading",
            "Function overriding",
            "this pointer",
            "Friend function",
            "Abstract class",
            "Operator overloading",
            "Exception",
            "Exception handling",
            "File Handling"
    };


    /**
     * HTML snippets that pair by index with conceptTitles: entry 0 goes with "Programming
     * Language" and entry 46 with "File Handling". Each one opens with an h1 heading coloured by a
     * font tag, followed by the explanation text. The string is passed unchanged to AboutActivity
     * as the "data" extra. Adding or removing an entry here without the matching title shifts
     * every later pairing, and any title past the end of this array would make its click throw
     * ArrayIndexOutOfBoundsException.
     */
    String [] conceptBodies ={
            "<h1><font color=\"#236099\">Programming Language</font></h1>" +
            "A programming language is an artificial language which is used to design instructions that are executed by a particular machine(computer) for performing some tasks(computation, evaluation etc.).",

            "<h1><font color=\"#236099\">POP (Procedure-Oriented Programming Language)</font></h1>" +
            "Procedure-oriented programming (POP) language is a programming language in which a list of instructions is given to the computer to follow, in order to perform a task. These instructions are organized into groups which are known as functions(procedures).<br> BASIC, BCPL, C, COBOL etc. all are Procedure-oriented programming language. ",

            "<h1><font color=\"#236099\">OOP (Object-Oriented Programming Language)</font></h1>" +
            "Object-Orientated programming (OOP) language is based on objects, instead of just functions and procedures. These objects are organized into classes, which allow individual objects to be group together. " +
            "C++, C#, JAVA, Eiffel etc. all are Object-oriented programming language." ,

            "<h1><font color=\"#236099\">Source code</font></h1>" +
            "Source code is a code which is written by the programmer in human readable form with proper programming syntaxes.",

            "<h1><font color=\"#236099\">Executable code</font></h1>" +
            "Executable code is the machine understandable code, which can be executed by a machine(OS).",

            "<h1><font color=\"#236099\">Compiler</font></h1>" +
            "Compiler is a software module which translate (convert) the source code of a program into executable code.",

            "<h1><font color=\"#236099\">Header file</font></h1>" +
            "Header file is a file which contains the declaration of library functions, global variables (defined in other source files) and macro definitions. Extension of the header file is '.h'",

            "<h1><font color=\"#236099\">Tokens</font></h1>" +
            "Smallest individual units in a program are known as Tokens. Basically they are the individual words, symbols and punctuation marks." ,

            "<h1><font color=\"#236099\">Constants</font></h1>" +
            "Constants are the fixed values that do not changed during the execution of a program.",

            "<h1><font color=\"#236099\">Variables</font></h1>" +
            "Variable is a memory-location in the program's memory which is used to store data value or information. Value stored in a variable can be modified during program's execution.",

            "<h1><font color=\"#236099\">Identifier</font></h1>" +
            "Identifier is a tag name for a particular entity (e.g. variable, function etc.), which uniquely identifies it.",

            "<h1><font color=\"#236099\">Datatype</font></h1>" +
            "Datatype gives information about type-definitions (i.e. type of data which is to be stored in a variable).",

            "<h1><font color=\"#236099\">Keywords</font></h1>" +
            "Keywords are the reserved words whose meaning are already known to the Compiler.",

            "<h1><font color=\"#236099\">Operators</font></h1>" +
            "Operators are the symbols which perform a predefined operation on operands.",

            "<h1><font color=\"#236099\">Expression</font></h1>" +
            "A statement having valid operators and operands sequence is known as expression.",

            "<h1><font color=\"#236099\">Type-Casting</font></h1>" +
            "Type-casting is a way of converting a variable from one data-type (e.g. int) to another data-type (e.g. float).",

            "<h1><font color=\"#236099\">Control statements</font></h1>" +
            "Control or decision-making statements are the statements in a program which can control the execution order of the statements, i.e.the order in which the instructions in a program must be executed.",

            "<h1><font color=\"#236099\">Pointer</font></h1>" +
            "Pointer is a special type of variable which can store the address of another variable.",

            "<h1><font color=\"#236099\">Function</font></h1>" +
            "Function is a group of statements (instructions) which performs a predefined task.",

            "<h1><font color=\"#236099\">Recursion</font></h1>" +
            "When a function calls itself, it is known as Recursion.",

            "<h1><font color=\"#236099\">Array</font></h1>" +
            "Array is a collection of variables having similar data-type.",

            "<h1><font color=\"#236099\">Structure</font></h1>" +
            "Structure is the collection of variable having different data-type, under a single name tag.",

            "<h1><font color=\"#236099\">Union</font></h1>" +
            "Union is one of the derived datatype which allow us to store different type of data (values having different datatypes) in the same memory location, one at a time.",

            "<h1><font color=\"#236099\">Class</font></h1>" +
            "Class is a blue-print from which objects are created. Class contains data members to store information & member functions to operate upon data members.",

            "<h1><font color=\"#236099\">Object</font></h1>" +
            "Object is an instances of a class.It is basically a real-world implementation of the class having all those property values which are defined or structured in the class.",

            "<h1><font color=\"#236099\">Data member</font></h1>" +
            "Data variables of a class are known as the data-members of the class.",

            "<h1><font color=\"#236099\">Member-function</font></h1>" +
            "Functions belonging to a particular class are known as member functions of that class.",

            "<h1><font color=\"#236099\">Constructor</font></h1>" +
            "Constructor is a special member function having same name as the class name and used for the automatic initialization of objects of the class. It gets automatically called whenever an object of its class is created.",

            "<h1><font color=\"#236099\">Destructor</font></h1>" +
            "Destructor is a special member function having same name as the class name preceded by a tilde (~) and used to destroy the objects that are created by constructor.",

            "<h1><font color=\"#236099\">Inheritance</font></h1>" +
            "When a class inherits or acquires the property of another class,this is known as Inheritance..",

            "<h1><font color=\"#236099\">Base class</font></h1>" +
            "Base class : Whose properties are inherited by another class.",

            "<h1><font color=\"#236099\">Derived class</font></h1>" +
            "Derived class: One who inherit the properties of the base class.",

            "<h1><font color=\"#236099\">Single Inheritance</font></h1>" +
            "Single inheritance : One base class and one derived class.",

            "<h1><font color=\"#236099\">Hierarchical Inheritance</font></h1>" +
            "Hierarchical inheritance :One base class and two or more derived classes.",

            "<h1><font color=\"#236099\">Multiple Inheritance</font></h1>" +
            "Multiple Inheritance : One derived class and two or more base classes.",

            "<h1><font color=\"#236099\">Multilevel Inheritance</font></h1>" +
            "Multilevel Inheritance : One base class (A) ,one derived class (B) which in turn serves as a base class for one more derived (C) class.",

            "<h1><font color=\"#236099\">Hybrid Inheritance</font></h1>" +
            "Hybrid Inheritance : Combination of two or more inheritance.",

            "<h1><font color=\"#236099\">Polymorphism</font></h1>" +
            "Polymorphism means 'One name ,many form'. One entity behaves differently in different situations.",

            "<h1><font color=\"#236099\">Function overloading</font></h1>" +
            "Function overloading : Functions with same name having different number of arguments.",

            "<h1><font color=\"#236099\">Function overriding</font></h1>" +
            "Function overriding : Functions with same name having same number of arguments.",

            "<h1><font color=\"#236099\">this pointer</font></h1>" +
            " 'this' pointer is an object pointer which points to the currently calling object.",

            "<h1><font color=\"#236099\">Friend function</font></h1>" +
            "Friend function is a function with the help of which we can access the private members of a class.",

            "<h1><font color=\"#236099\">Abstract class</font></h1>" +
            "Abstract class is a class which cannot be instantiated.",

            "<h1><font color=\"#236099\">Operator overloading</font></h1>" +
            "Operator overloading is a way of providing new definitions for C++ operators.",

            "<h1><font color=\"#236099\">Exception</font></h1>" +
            "Runtime errors are known as Exceptions.",

            "<h1><font color=\"#236099\">Exception handling</font></h1>" +
            "Exception handling is a mechanism to handle runtime-errors (exceptions).",

            "<h1><font color=\"#236099\">File Handling</font></h1>" +
            "File handling is a way of dealing with the data on the secondary storage devices (such as a hard disk) from a program. File handling operations include opening a file, reading a file, writing a file, closing a file etc."

    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here as well would add it twice.
        View view=inflater.inflate(R.layout.concepts_fragment, container, false);


        // for linkButton
        linkButton=(Button)view.findViewById(R.id.feedback_button);
        // for tryTutorialsButton
        tryTutorialsButton=(Button)view.findViewById(R.id.tryButton);
        // for aboutButton
        aboutButton=(Button)view.findViewById(R.id.about_button);
        // for rateButton
        rateButton=(Button)view.findViewById(R.id.rate_button);
        // for feedbackButton
        feedbackButton=(Button)view.findViewById(R.id.feedback);
        // for StudyButton1
        studyButton1=(Button)view.findViewById(R.id.studyButton1);
        // for StudyButton2
        studyButton2 =(Button)view.findViewById(R.id.studyButton2);
        // for StudyButton3
        studyButton3 =(Button)view.findViewById(R.id.studyButton3);
        //for StudyButton4
        studyButton4=(Button)view.findViewById(R.id.studyButton4);
        // for StudyButton5
        studyButton5=(Button)view.findViewById(R.id.studyButton5);

        // for StudyButton6
        studyButton6=(Button)view.findViewById(R.id.studyButton6);
        //for StudyButton7
        studyButton7=(Button)view.findViewById(R.id.studyButton7);

        //for StudyButton8
        studyButton8=(Button)view.findViewById(R.id.studyButton8);
        //for shareButton
        shareButton=(Button)view.findViewById(R.id.shareButton);
        //for studyButton9
        studyButton9=(Button)view.findViewById(R.id.studyButton9);
        //for studyButton9
        studyButton9.setOnClickListener(this);

        // All buttons share one listener, so a new button needs a registration here and a matching
        // id branch in onClick, or its clicks do nothing. linkButton is bound to the
        // feedback_button id, so its clicks go to the branch that opens the mail link.
        linkButton.setOnClickListener(this);
        tryTutorialsButton.setOnClickListener(this);
        aboutButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);
        studyButton1.setOnClickListener(this);
        studyButton2.setOnClickListener(this);
        studyButton3.setOnClickListener(this);
        studyButton4.setOnClickListener(this);
        studyButton5.setOnClickListener(this);
        studyButton6.setOnClickListener(this);
        studyButton7.setOnClickListener(this);
        studyButton8.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        // The lookups must come after inflation. They resolve within this fragment's view, not the
        // activity's.
        conceptList=(ListView)view.findViewById(R.id.concepts_list);
        listLayout =(LinearLayout)view.findViewById(R.id.list_layout);

        // getActivity() is non-null here because onCreateView runs only while the fragment is
        // attached. The adapter uses it to get a layout inflater for each row.
        TitleAdapter adapter=new TitleAdapter(getActivity(),conceptTitles);
        conceptList.setAdapter(adapter);

        // Must run after setAdapter, because fitListViewHeight returns early when the list has no
        // adapter. It runs before the view is laid out, so the list's width at this point may
        // still be zero.
        fitListViewHeight(conceptList,view,getActivity());

        // position is the row index in conceptTitles and is reused unchanged as the index into
        // conceptBodies.
        conceptList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // t_index 4 is the value used for concept bodies. The About, Rate and in-app
                // Feedback buttons send 1, 2 and 3 with the same key, so AboutActivity reads this
                // one integer to choose what to show.
                Intent intent= new Intent(getContext(),AboutActivity.class);
                intent.putExtra("t_index",4);
                intent.putExtra("data",conceptBodies[position]);
                startActivity(intent);
            }
        });

        // The ad view is created in code and appended as the last child of the linearLayout
        // container, so it appears after whatever that layout already holds.
        LinearLayout linearLayout = view.findViewById(R.id.linearLayout);
        AdView adView = new AdView(getContext());
        // The ad unit id comes from a string resource, so changing it needs no code edit.
        adView.setAdUnitId(getString(R.string.test_banner_ad_unit_id));
        linearLayout.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The size is set before loadAd because the Mobile Ads SDK needs both the size and the ad
        // unit id on an AdView before it can load a request. Moving this line after loadAd would
        // break loading.
        adView.setAdSize(AdSize.BANNER);

        adView.loadAd(adRequest);

        return  view;
    }

    @Override
    public void onClick(View v) {
        // Each branch compares against a layout id. Ids that match no branch, such as any view
        // clicked here without one, fall through silently.
        int id= v.getId();
        if(id==R.id.feedback_button)
        {
            // Opens the URI in the app_mail_link string resource with a generic view action. The
            // installed app that claims that URI scheme handles it.
            Intent feedbackIntent = new Intent(Intent.ACTION_VIEW);
            try
            {
                // If no installed app can open the URI, startActivity throws
                // ActivityNotFoundException. That is caught and ignored, so the tap simply does
                // nothing instead of crashing.
                feedbackIntent.setData(Uri.parse(getString(R.string.app_mail_link)));

                startActivity(feedbackIntent);
            }
            catch (ActivityNotFoundException e)
            {

            }
        }  // linkButton is closed

        else if(id==R.id.shareButton) {
            // Uses a view action on the shareLink resource, not a send intent, so the link opens
            // in whatever app handles that URI. If none does, the catch below swallows the error.
            Intent shareIntent = new Intent(Intent.ACTION_VIEW);
            try {
                shareIntent.setData(Uri.parse(getString(R.string.shareLink)));
                startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
            }

        }   // shareButton is closed

        else if(id==R.id.tryButton){
            // Starts TryTutorials with no extras; v.getContext() is the hosting activity's
            // context.
            Intent tryIntent = new Intent(v.getContext(),TryTutorials.class);
            startActivity(tryIntent);
        }

        else if(id==R.id.about_button){
            // t_index 1 is the value this button sends to AboutActivity.
            Intent aboutIntent = new Intent(v.getContext(),AboutActivity.class);
            aboutIntent.putExtra("t_index",1);
            startActivity(aboutIntent);
        }

        else if(id==R.id.rate_button){
            // Same target activity as the About button, but with t_index 2.
            Intent rateIntent = new Intent(v.getContext(),AboutActivity.class);
            rateIntent.putExtra("t_index",2);
            startActivity(rateIntent);
        }

        else if(id==R.id.feedback){
            // Distinct from feedback_button above: this id opens AboutActivity in-app with t_index
            // 3 rather than an external link.
            Intent feedbackIntent = new Intent(v.getContext(),AboutActivity.class);
            feedbackIntent.putExtra("t_index",3);
            startActivity(feedbackIntent);
        }

        //study  materials

        else if(id==R.id.studyButton1){

            // studyButton1 through studyButton9 all start StudyStuffViewer and differ only in
            // view_id, which equals the button's number, from 1 up to 9.
            Intent intent = new Intent(getContext(),StudyStuffViewer.class);
            intent.putExtra("view_id",1);
            startActivity(intent);

        }

        else if(id== R.id.studyButton2){
            // view_id 2; the pattern continues one value per button.
            Intent intent = new Intent(getContext(),StudyStuffViewer.class);
            intent.putExtra("view_id",2);
            startActivity(intent);
        }

        else if(id==R.id.studyButton3){
            Intent intent = new Intent(getContext(),StudyStuffViewer.class);
            intent.putExtra("view_id",3);
            startActivity(intent);
        }

        else if(id==R.id.studyButton4){
            Intent intent = new Intent(getContext(),StudyStuffViewer.class);
            intent.putExtra("view_id",4);
            startActivity(intent);

        }

        else if(id== R.id.studyButton5){
            Intent intent = new Intent(getContext(),StudyStuffViewer.class);
            intent.putExtra("view_id",5);
            startActivity(intent);

        }

        else if(id== R.id.studyButton6){
            Intent intent = new Intent(getContext(),StudyStuffViewer.class);
            intent.putExtra("view_id",6);
            startActivity(intent);

        }

        else if(id== R.id.studyButton7){
            Intent intent = new Intent(getContext(),StudyStuffViewer.class);
            intent.putExtra("view_id",7);
            startActivity(intent);

        }



        else if(id== R.id.studyButton8){
            Intent intent = new Intent(getContext(),StudyStuffViewer.class);
            intent.putExtra("view_id",8);
            startActivity(intent);

        }



        else if(id== R.id.studyButton9){
            // studyButton9's listener is registered earlier in onCreateView than the others, but
            // it takes the same path into this branch.
            Intent intent = new Intent(getContext(),StudyStuffViewer.class);
            intent.putExtra("view_id",9);
            startActivity(intent);

        }
    }

    // Sizes the list view to the summed height of its items plus dividers and a 60dp margin.
    public static void fitListViewHeight(ListView thisListView,final View rootView,Activity thisActivity) {
        LinearLayout listLayout = (LinearLayout) rootView.findViewById(R.id.list_layout);

        // With no adapter there is nothing to measure, so the method returns and leaves the list's
        // current height untouched.
        Adapter listAdapter = thisListView.getAdapter();
        if (listAdapter == null)
            return;

        int totalHeight = 0;
        View listItem = null;

        // The width is whatever the list has right now, wrapped in an UNSPECIFIED spec, so rows
        // are measured at their natural width rather than being forced to fit.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(thisListView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The previous row is offered back as convertView. TitleAdapter's getView inflates a
            // new row every time anyway, so each iteration measures a fresh view.
            listItem = listAdapter.getView(i, listItem, thisListView);
            // Layout params are attached only to the first row. Later rows come back from the
            // adapter without params and are measured directly.
            if (i == 0) {
                listItem.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            // An UNSPECIFIED height lets each row report its full wrapped-text height. Summed over
            // all rows, that gives the space the list needs to show everything at once.
            listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams lyPrms = thisListView.getLayoutParams();

        // There are count minus one gaps between rows, plus 60dp converted to pixels for the
        // current screen. Example: 47 rows of 100px with a 2px divider on a density-2 screen gives
        // 4700 + 2×46 + 120 = 4912px. With zero rows the divider term is minus one divider height.
        lyPrms.height = totalHeight + (thisListView.getDividerHeight() * (listAdapter.getCount() - 1))
                + (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,60,thisActivity.getResources().getDisplayMetrics());

        // The params object is the list's own, changed in place. setLayoutParams plus
        // requestLayout makes the parent measure the list again with the new height.
        thisListView.setLayoutParams(lyPrms);
        thisListView.requestLayout();
    }

    /**
     * A non-static inner class, so getView can read the enclosing fragment's conceptTitles. It
     * extends the raw ArrayAdapter type.
     */
    class TitleAdapter extends ArrayAdapter{

        /**
         * Used only to get a LayoutInflater for each row.
         */
        private final Activity activity;
        /**
         * The superclass also receives this array, which is where getCount comes from. The count
         * therefore equals this array's length, 47 when built from conceptTitles.
         */
        private final String titles[];

        public TitleAdapter(Activity activity,String textToShow[]){
            // The layout resource given here is the same one getView inflates, so ArrayAdapter's
            // default row layout is never used.
            super(activity,R.layout.mytexttodisplay,textToShow);
            this.activity=activity;
            this.titles=textToShow;
        }

        @Override
        public View getView( int position,  View convertView,  ViewGroup parent) {
            // Every call inflates a new row from mytexttodisplay; convertView is not reused. With
            // a null root the attach flag has no effect, and the view returns without parent
            // layout params.
            View view = activity.getLayoutInflater().inflate(R.layout.mytexttodisplay,null,true);

            TextView titleTextView=(TextView)view.findViewById(R.id.myTextToDisplay);

            // The label comes from the fragment's conceptTitles at this position, not from the
            // array passed to the constructor. A row shows the right text only while the adapter
            // is built from conceptTitles, as onCreateView does.
            titleTextView.setText(conceptTitles[position]);

            return view;
        }
    }
}
