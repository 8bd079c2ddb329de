/*
 * Shows a properties dialog for the file entries handed to newInstance, filling its text views in
 * initView from the entry fields and from DialogViewModel LiveData. With exactly one entry it
 * shows name, size, date, path, permissions and hidden state; with any other count it shows a
 * count and a combined size and hides four rows. Click listeners copy the shown path text, pass
 * the first entry to onItemSelected, or dismiss, and the first two send an analytics event
 * carrying from and fileType. A map caches looked-up views and is cleared when the view is
 * destroyed.
 */
package app.misc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.welnoren.file.explorer.manager.MyApp;
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto;
import com.welnoren.file.explorer.manager.base.util.DataViewModelFactory;
import com.welnoren.file.explorer.manager.base.util.LoggerUtil;
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.base.util.UtilsApp;
import com.welnoren.file.explorer.manager.base.widget.BaseDialog;
import com.welnoren.file.explorer.manager.databinding.DialogAboutLayoutBinding;
import com.welnoren.file.explorer.manager.feature.dialogs.viewmodel.DialogViewModel;
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Companion.newInstance sets onItemSelected, from and files before the dialog shows; initView
 * reads them once, and the click listeners read them again at click time.
 */
public final class AboutFileDialog extends BaseDialog<DialogAboutLayoutBinding> {
    public static final AboutFileDialog.Companion Companion = new AboutFileDialog.Companion((DefaultConstructorMarker) null);
    /**
     * Receives the first entry when versionText is clicked; when it is null, initView hides
     * versionText.
     */
    public Function1<? super HomeSubListDto, Unit> onItemSelected;

    /**
     * Backs _$_findCachedViewById, mapping view ids to views found under the root view.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public ArrayList<HomeSubListDto> files = new ArrayList<>();

    /**
     * Origin label, sent as the from property of each analytics event.
     */
    public String from = "";

    /**
     * Format label for analytics set in initView: the UtilsApp type string for one entry, or
     * multi_ plus the count otherwise, e.g. multi_3 for three entries.
     */
    public String fileType = "";

    @Override
    public void initView() {
        // viewModel stays null without a context, and every later use checks for that, so the
        // dialog then shows only the fields read straight from the entry.
        DialogViewModel viewModel = null;
        Context context = this.getContext();
        if (context != null) {
            viewModel = new ViewModelProvider(this, new DataViewModelFactory(context)).get(DialogViewModel.class);
        }

        // An exception thrown while filling the rows is only logged in the catch below, and the
        // listener setup after it still runs.
        try {
            // Only exactly one entry takes the detail branch; zero entries go to the else branch
            // with two or more, so an empty list gives multi_0 and a count of 0.
            if (this.files.size() == 1) {
                HomeSubListDto file = this.files.get(0);
                UtilsApp utils = UtilsApp.INSTANCE;
                // fileType here is the UtilsApp label for the entry's type, not the raw value from
                // the entry.
                this.fileType = utils.getFileType(file.getFileType());
                String fileName = file.getName();
                DialogAboutLayoutBinding binding = this.getMBinding();
                TextView textView;
                if (binding == null) {
                    textView = null;
                } else {
                    textView = binding.changelogText;
                }

                if (textView != null) {
                    // changelogText shows the bare name first; the path observer below can replace
                    // it with the first value of its pair.
                    textView.setText(fileName);
                }

                if (viewModel != null) {
                    // Registered before getAllFileDetail is called; each value fileSize emits
                    // rewrites supportText, and the callback looks the binding up again rather
                    // than capturing it.
                    LiveData fileSize = viewModel.getFileSize();
                    if (fileSize != null) {
                        fileSize.observe(this, (Observer<String>) size -> {
                            DialogAboutLayoutBinding sizeBinding = getMBinding();
                            TextView sizeText;
                            if (sizeBinding == null) {
                                sizeText = null;
                            } else {
                                sizeText = sizeBinding.supportText;
                            }
                            if (sizeText != null) {
                                sizeText.setText(size);
                            }
                        });
                    }
                }

                if (viewModel != null) {
                    // requireContext throws when the dialog has no context, but viewModel can only
                    // be non-null if a context was present above.
                    viewModel.getAllFileDetail(this.requireContext(), file);
                }

                binding = this.getMBinding();
                if (binding == null) {
                    textView = null;
                } else {
                    textView = binding.descriptionText;
                }

                if (textView != null) {
                    // The date is formatted with the application instance from MyApp, not with
                    // this dialog's context.
                    textView.setText(utils.getDateOfFile(MyApp.Companion.getInstance(), file.getDate()));
                }

                if (viewModel != null) {
                    // Each emitted pair sets changelogText to its first value and contactText to
                    // its second; contactText is what the titleText click copies to the clipboard.
                    LiveData recyclerBinPath = viewModel.getRecyclerBinPath(this.getContext(), fileName,
                            file.getReadablePath(file.getPath()));
                    if (recyclerBinPath != null) {
                        recyclerBinPath.observe(this, (Observer<Pair>) paths -> {
                            DialogAboutLayoutBinding pathBinding = getMBinding();
                            TextView nameText;
                            if (pathBinding == null) {
                                nameText = null;
                            } else {
                                nameText = pathBinding.changelogText;
                            }
                            if (nameText != null) {
                                nameText.setText((CharSequence) paths.getFirst());
                            }
                            pathBinding = getMBinding();
                            TextView pathText = null;
                            if (pathBinding != null) {
                                pathText = pathBinding.contactText;
                            }
                            if (pathText != null) {
                                pathText.setText((CharSequence) paths.getSecond());
                            }
                        });
                    }
                }

                binding = this.getMBinding();
                if (binding == null) {
                    textView = null;
                } else {
                    textView = binding.websiteText;
                }

                if (textView != null) {
                    textView.setText(file.getPermissions());
                }

                binding = this.getMBinding();
                if (binding == null) {
                    textView = null;
                } else {
                    textView = binding.licenseText;
                }

                if (textView != null) {
                    String hiddenLabel = "";
                    String label;
                    // licenseText gets the hide string for hidden entries and the no string
                    // otherwise; it stays empty when there is no context or the lookup returns
                    // null.
                    if (file.isHidden()) {
                        Context labelContext = this.getContext();
                        if (labelContext != null) {
                            label = labelContext.getString(R.string.hide);
                            if (label != null) {
                                hiddenLabel = label;
                            }
                        }
                    } else {
                        Context labelContext = this.getContext();
                        if (labelContext != null) {
                            label = labelContext.getString(com.ironsource.adqualitysdk.sdk.R.string.no);
                            if (label != null) {
                                hiddenLabel = label;
                            }
                        }
                    }

                    textView.setText(hiddenLabel);
                }

                // Case-sensitive substring test on the raw path; an entry whose path contains
                // either marker gets versionText hidden, so the open action is not offered for it.
                if (StringsKt.contains(file.getPath(), "EX_RECYCLE_BIN_TAG", false)
                        || StringsKt.contains(file.getPath(), ".exRecycleBinFolder", false)) {
                    binding = this.getMBinding();
                    if (binding == null) {
                        textView = null;
                    } else {
                        textView = binding.versionText;
                    }

                    if (textView != null) {
                        textView.setVisibility(8);
                    }
                }
            } else {
                // Any count other than one, e.g. 3 entries, gives multi_3.
                this.fileType = "multi_" + this.files.size();
                DialogAboutLayoutBinding binding = this.getMBinding();
                if (binding != null) {
                    // buildText gets the contain label only in this branch; the single-entry
                    // branch leaves it as inflated.
                    binding.buildText.setText(this.getStringRes(R.string.txt_contain));
                    // countText is txt_more_file_format filled with the entry count, e.g. 3 for
                    // three entries, and is written to both changelogText and supportText.
                    String countText = String.format(this.getStringRes(R.string.txt_more_file_format),
                            Arrays.copyOf(new Object[]{this.files.size()}, 1));
                    DialogAboutLayoutBinding textBinding = this.getMBinding();
                    TextView textView;
                    if (textBinding == null) {
                        textView = null;
                    } else {
                        textView = textBinding.changelogText;
                    }

                    if (textView != null) {
                        textView.setText(countText);
                    }

                    if (viewModel != null) {
                        // supportText receives both the observed combined size and countText set
                        // just below; whichever is written last stays on screen.
                        LiveData listFileSize = viewModel.getListFileSize(this.requireContext(), this.files);
                        if (listFileSize != null) {
                            listFileSize.observe(this, (Observer<String>) size -> {
                                DialogAboutLayoutBinding sizeBinding = getMBinding();
                                TextView sizeText;
                                if (sizeBinding == null) {
                                    sizeText = null;
                                } else {
                                    sizeText = sizeBinding.supportText;
                                }
                                if (sizeText != null) {
                                    sizeText.setText(size);
                                }
                            });
                        }
                    }

                    textBinding = this.getMBinding();
                    if (textBinding == null) {
                        textView = null;
                    } else {
                        textView = textBinding.supportText;
                    }

                    if (textView != null) {
                        textView.setText(countText);
                    }

                    // These rows are hidden for any count other than one, so only the name, count
                    // and size rows remain for a group.
                    binding.appRow.setVisibility(8);
                    binding.shareRow.setVisibility(8);
                    binding.feedbackRow.setVisibility(8);
                    binding.privacyRow.setVisibility(8);
                    binding.appRow.setVisibility(8);
                }
            }
        } catch (Exception exception) {
            LoggerUtil.e("DialogAbout, " + exception);
        }

        DialogAboutLayoutBinding mainBinding = this.getMBinding();
        if (mainBinding != null) {
            TextView titleText = mainBinding.titleText;
            if (titleText != null) {
                // Reads contactText at click time, so it copies whatever path the observer has
                // set, or an empty string if none, then shows a toast and logs a copy event.
                titleText.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        UtilsApp utils = UtilsApp.INSTANCE;
                        Context context = AboutFileDialog.this.getContext();
                        DialogAboutLayoutBinding binding = AboutFileDialog.this.getMBinding();
                        String copiedText = "";
                        if (binding != null) {
                            TextView contactText = binding.contactText;
                            if (contactText != null) {
                                CharSequence text = contactText.getText();
                                if (text != null) {
                                    copiedText = text.toString();
                                }
                            }
                        }

                        utils.copyToClipboard(context, copiedText);
                        Toast.makeText(AboutFileDialog.this.getContext(), AboutFileDialog.this.getStringRes(R.string.copy_complete), Toast.LENGTH_SHORT).show();
                        AnalyticsLogger.INSTANCE.trackAllEvents(MyApp.Companion.getInstance(), TrackingEventName.PROPERTIES_FILE, new Pair<>("from", AboutFileDialog.this.from), new Pair<>("format", AboutFileDialog.this.fileType), new Pair<>("action_name", "copy"));
                    }
                });
            }
        }

        // Without a callback the open action has nothing to call, so versionText is hidden; the
        // recycle-bin check may already have hidden it.
        if (this.onItemSelected == null) {
            mainBinding = this.getMBinding();
            if (mainBinding != null) {
                TextView versionText = mainBinding.versionText;
                if (versionText != null) {
                    versionText.setVisibility(8);
                }
            }
        }

        mainBinding = this.getMBinding();
        if (mainBinding != null) {
            TextView versionText = mainBinding.versionText;
            if (versionText != null) {
                // The listener is attached even when versionText was hidden above.
                versionText.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // Only the first entry is passed on, also when several were given; with an
                        // empty list the dialog just closes. The analytics event is sent in both
                        // cases, after dismissal is requested.
                        HomeSubListDto detailFile = (HomeSubListDto) CollectionsKt.getOrNull(AboutFileDialog.this.files, 0);
                        if (detailFile == null) {
                            AboutFileDialog.this.dismissAllowingStateLoss();
                        } else {
                            Function1 callback = AboutFileDialog.this.onItemSelected;
                            if (callback != null) {
                                callback.invoke(detailFile);
                            }

                            AboutFileDialog.this.dismissAllowingStateLoss();
                        }

                        AnalyticsLogger.INSTANCE.trackAllEvents(MyApp.Companion.getInstance(), TrackingEventName.PROPERTIES_FILE, new Pair<>("from", AboutFileDialog.this.from), new Pair<>("format", AboutFileDialog.this.fileType), new Pair<>("action_name", "open_local_file"));
                    }
                });
            }
        }

        mainBinding = this.getMBinding();
        if (mainBinding != null) {
            TextView copyrightText = mainBinding.copyrightText;
            if (copyrightText != null) {
                copyrightText.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        AboutFileDialog.this.dismissAllowingStateLoss();
                    }
                });
            }
        }

    }

    @Override
    public DialogAboutLayoutBinding initBinding() {
        // Inflates the layout without a parent view; the code above still treats getMBinding as
        // possibly null at each use.
        DialogAboutLayoutBinding binding = DialogAboutLayoutBinding.inflate(LayoutInflater.from(this.getContext()));
        return binding;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }


    @Override
    public View _$_findCachedViewById(int id) {
        // A cached view is returned directly; otherwise the fragment's root view is searched and
        // only a non-null result is cached, so ids not found are searched again on the next call.
        // Returns null when there is no root view or the id is absent.
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView drops the views of the destroyed hierarchy, so a new
        // view hierarchy never receives stale entries.
        this._$_clearFindViewByIdCache();
    }


    /** The companion's newInstance as a static member, the form Kotlin callers reach. */
    public static AboutFileDialog newInstance(String from, ArrayList<HomeSubListDto> file, Function1<? super HomeSubListDto, Unit> onItemSelected) {
        return Companion.newInstance(from, file, onItemSelected);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Stores the callback and origin directly and copies the given entries into the dialog's
         * own list, so later adds or removals on the caller's list do not reach it; a null list
         * throws at addAll.
         */
        public final AboutFileDialog newInstance(String from, ArrayList<HomeSubListDto> file, Function1<? super HomeSubListDto, Unit> onItemSelected) {
            AboutFileDialog dialog = new AboutFileDialog();
            dialog.onItemSelected = onItemSelected;
            dialog.from = from;
            dialog.files.clear();
            dialog.files.addAll(file);
            return dialog;
        }

        /**
         * Accepts the marker argument passed by the static Companion field and delegates to the
         * no-argument constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
