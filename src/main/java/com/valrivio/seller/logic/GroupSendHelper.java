/*
 * Sends one kind of content to a list of users as Tencent IM one-to-one image-text messages:
 * doctor's advice, a recipe, one product or a product list, an article, or a promotion. Each
 * constructor fixes the content type and its payload. sendGroupMessage checks the list and, for
 * every type except Recipe, first records the push on the server through ApiClient; on success it
 * starts sendGroupIMMessage. That method walks the users in the background, opens a conversation
 * per user and dispatches on groupPushType to a send method. Each send method builds an
 * ImgTextType with a numeric type code and goes through sendMessage. Progress is posted to the
 * listener while the shared user list is drained.
 */
package com.valrivio.seller.logic;

import android.content.Context;

import com.ralrelia.common.log.KLog;
import com.ralrelia.common.tasks.BackgroundWork;
import com.ralrelia.common.tasks.Completion;
import com.ralrelia.common.tasks.Tasks;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.GroupPushType;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.client.user.RecommendProductResponse;
import com.valrivio.seller.entity.message.vo.ArticleVo;
import com.valrivio.seller.entity.message.vo.ProductVo;
import com.valrivio.seller.entity.message.vo.PromotionVo;
import com.valrivio.seller.entity.message.vo.RecipeVo;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.listener.Callback;
import com.valrivio.seller.listener.OnGroupSendListener;
import com.valrivio.seller.logic.timchat.entity.ImgTextMessage;
import com.valrivio.seller.logic.timchat.entity.ImgTextType;
import com.valrivio.seller.logic.timchat.entity.Message;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
import com.tencent.qcloud.presentation.event.MessageEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupSendHelper {

    /**
     * Selects which server push sendGroupMessage makes and which send method each user gets. Only
     * the constructors set it.
     */
    private GroupPushType groupPushType;
    private RecipeVo recipeVo;
    private ProductVo productVo;
    private PromotionVo promotionVo;
    /**
     * Used only when productVo is null. Each product becomes its own message, so n products mean n
     * messages per user.
     */
    private List<ProductVo> selectMedicineList;
    private ArticleVo articleVo;
    private String doctorAdvised;
    /**
     * The caller's list is held by reference and emptied by iterator.remove during sending, so it
     * must support removal. A second sendGroupMessage on the same helper then finds it empty and
     * reports onFail.
     */
    private List<UserVo> selectUserList;
    private Context mContext;
    /**
     * Counts users handled in the current pass, reported against that pass's total. It is reset to
     * 0 when a pass completes or fails.
     */
    private int progress = 0;// 群发进度

    /**
     * 群发医嘱
     */
    public GroupSendHelper(Context context, List<UserVo> selectUserList, String doctorAdvised) {
        this.mContext = context;
        this.selectUserList = selectUserList;
        this.doctorAdvised = doctorAdvised;
        this.groupPushType = GroupPushType.DoctorAdvice;
    }

    /**
     * 群发方剂
     */
    public GroupSendHelper(Context context, List<UserVo> selectUserList, RecipeVo recipeVo, String doctorAdvised) {
        this.mContext = context;
        this.selectUserList = selectUserList;
        this.recipeVo = recipeVo;
        this.doctorAdvised = doctorAdvised;
        this.groupPushType = GroupPushType.Recipe;
    }


    /**
     * 群发单个商品
     */
    public GroupSendHelper(Context context, List<UserVo> selectUserList, ProductVo productVo) {
        this.mContext = context;
        this.selectUserList = selectUserList;
        this.productVo = productVo;
        this.groupPushType = GroupPushType.Product;
    }


    /**
     * 群发商品列表
     */
    public GroupSendHelper(Context context, List<UserVo> selectUserList, List<ProductVo> selectMedicineList) {
        this.mContext = context;
        this.selectUserList = selectUserList;
        this.selectMedicineList = selectMedicineList;
        this.groupPushType = GroupPushType.Product;
    }


    /**
     * 群发文章
     */
    public GroupSendHelper(Context context, List<UserVo> selectUserList, ArticleVo articleVo) {
        this.mContext = context;
        this.selectUserList = selectUserList;
        this.articleVo = articleVo;
        this.groupPushType = GroupPushType.Article;
    }

    /**
     * 群发广告
     */
    public GroupSendHelper(Context context, List<UserVo> selectUserList, PromotionVo promotionVo) {
        this.mContext = context;
        this.selectUserList = selectUserList;
        this.promotionVo = promotionVo;
        this.groupPushType = GroupPushType.Adbanners;
    }

    /**
     * Builds a type-0 image-text message carrying one product. The RecipeVo overload uses type 1
     * instead.
     */
    private ImgTextMessage getImgTextMessage(ProductVo productVo) {
        ImgTextType imgTextType = new ImgTextType();
        imgTextType.setType(0);
        imgTextType.setProductVo(productVo);
        return new ImgTextMessage(imgTextType);
    }

    /**
     * Maps users to their user numbers in list order, keeping duplicates, for the server push
     * calls. It is called only after sendGroupMessage has found the list non-empty.
     */
    private List<Long> getSelectUserList(List<UserVo> selectUserList) {
        List<Long> selectUserNos = new ArrayList<>();
        for (UserVo userVo : selectUserList) {
            selectUserNos.add(userVo.getUserNo());
        }
        return selectUserNos;
    }

    /**
     * 发送文章消息
     */
    private synchronized void sendArticleMessage(TIMConversation conversation, ArticleVo articleVo) {
        // Type code 2 marks the article payload. The send result is discarded, so a failed send
        // still counts toward progress.
        ImgTextType imgTextType = new ImgTextType();
        imgTextType.setType(2);
        imgTextType.setArticleVo(articleVo);
        ImgTextMessage imgTextMessage = new ImgTextMessage(imgTextType);
        sendMessage(conversation, imgTextMessage, new Callback<Boolean>() {
            @Override
            public void onCallback(Boolean aBoolean) {

            }
        });
    }

    /**
     * 发送医嘱消息
     */
    private synchronized void sendDoctorAdviceMessage(TIMConversation conversation, final String doctorAdvice) {
        // Type code 4 carries the advice text. As with the other single sends, the Boolean result
        // is ignored.
        ImgTextType imgTextType = new ImgTextType();
        imgTextType.setType(4);
        imgTextType.setDoctorAdvice(doctorAdvice);
        ImgTextMessage imgTextMessage = new ImgTextMessage(imgTextType);
        sendMessage(conversation, imgTextMessage, new Callback<Boolean>() {
            @Override
            public void onCallback(Boolean aBoolean) {

            }
        });
    }

    /**
     * 发送群发的TIM消息
     */
    private synchronized void sendGroupIMMessage(final OnGroupSendListener onGroupSendListener) {
        // Hands the per-user loop to Tasks.executeInBackground. Its Completion receives either the
        // loop's true result or the exception that stopped it.
        Tasks.executeInBackground(mContext, new BackgroundWork<Boolean>() {
            @Override
            public Boolean doInBackground() throws Exception {
                // Each user is removed from selectUserList before sending, so the list shrinks as
                // work proceeds and a retry resumes with the users not yet processed.
                Iterator<UserVo> iterator = selectUserList.iterator();
                // Read once per pass before any removal, so a retry reports a smaller total. With
                // 5 users and an exception while handling the third, three are already removed,
                // and the retry reports 1/2 and then 2/2.
                final int total = selectUserList.size();
                while (iterator.hasNext()) {
                    UserVo user = iterator.next();
                    iterator.remove();
                    // The conversation is keyed by the string form of the user number. A null
                    // userNo throws here, ending the pass and triggering the retry path.
                    TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, user.getUserNo().toString());
                    switch (groupPushType) {
                        case DoctorAdvice: // 医嘱
                            sendDoctorAdviceMessage(conversation, doctorAdvised);
                            break;
                        case Product: // 个人商品
                            // A single productVo takes precedence over selectMedicineList. Only
                            // the list constructor leaves productVo null.
                            if (productVo != null) sendProductVo(conversation, user);
                            else sendProductList(conversation);
                            break;
                        case Recipe: // 方剂
                            sendRecipeVo(conversation, user);
                            break;
                        case Article: // 文章
                            sendArticleMessage(conversation, articleVo);
                            break;
                        case Adbanners: // 广告
                            sendPromotionMessage(conversation, promotionVo);
                            break;
                        default:
                            break;
                    }
                    // 通知进度
                    Tasks.post(new Runnable() {
                        @Override
                        public void run() {
                            // Counts a user once sending has started, not once it is confirmed.
                            // TIM results and the recipe server call arrive later and are not
                            // awaited.
                            progress++;
                            onGroupSendListener.onProgress(progress, total);
                        }
                    });
                }
                // Reached when no send call threw. TIM send errors come back through callbacks
                // that ignore them, so they never reach onError.
                return true;
            }
        }, new Completion<Boolean>() {
            @Override
            public void onError(Context context, Exception error) {
                // Runs when the loop throws. Resetting progress lets the restarted pass count from
                // 1 against its own smaller total.
                KLog.e("sendGroupIMMessage onError");
                progress = 0;
                // On failure the method restarts with the remaining users; onSuccess is reported
                // once nothing remains. The user whose send failed was already removed, so the
                // retries end when the list is empty.
                if (selectUserList != null && !selectUserList.isEmpty()) {
                    // 继续发送
                    sendGroupIMMessage(onGroupSendListener);
                } else {
                    // 发送完毕
                    onGroupSendListener.onSuccess();
                }
            }

            @Override
            public void onSuccess(Context context, Boolean result) {
                // Reached only after the loop has drained selectUserList. Each job ends with
                // onSuccess either here or in onError's empty-list branch.
                KLog.e("sendGroupIMMessage onSuccess");
                progress = 0;
                onGroupSendListener.onSuccess();
            }
        });
    }

    /**
     * 发送消息
     */
    private synchronized void sendMessage(TIMConversation conversation, Message message, final Callback<Boolean> callback) {
        // A null conversation or message drops the send silently, and the callback is never
        // called.
        if (conversation == null || message == null) {
            return;
        }
        conversation.sendMessage(message.getMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                // The TIM error code and text are dropped; callers only see false.
                callback.onCallback(false);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                // On success the caller gets true, and the message list is then signalled with a
                // null message.
                callback.onCallback(true);
                MessageEvent.getInstance().onNewMessage(null);
            }
        });
        // The local message list is notified right after the send is queued, before the TIM result
        // arrives; on the main thread, since group sending runs in the background.
        final TIMMessage sent = message.getMessage();
        Tasks.post(new Runnable() {
            @Override
            public void run() {
                MessageEvent.getInstance().onNewMessage(sent);
            }
        });
    }

    /**
     * Sends the whole selectMedicineList to one conversation and ignores per-product results.
     */
    private synchronized void sendProductList(TIMConversation conversation) {
        sendProductMessage(conversation, selectMedicineList, new Callback<ProductVo>() {
            @Override
            public void onCallback(ProductVo productVo) {

            }
        });
    }

    /**
     * Sends one type-0 message per product in list order. It reports each product to the callback
     * when that product's TIM result arrives, success or failure, so the callback order follows
     * completion, not the list. A null or empty list sends nothing and never calls the callback.
     */
    private synchronized void sendProductMessage(TIMConversation conversation, List<ProductVo> productVos, final Callback<ProductVo> callback) {
        if (productVos == null || productVos.isEmpty()) {
            return;
        }
        for (final ProductVo productVo : productVos) {
            sendMessage(conversation, getImgTextMessage(productVo), new Callback<Boolean>() {
                @Override
                public void onCallback(Boolean aBoolean) {
                    callback.onCallback(productVo);
                }
            });
        }
    }

    /**
     * 发送商品消息
     */
    private synchronized void sendProductVo(TIMConversation conversation, UserVo user) {
        //群发共享多了商家信息
        productVo.setSellerNo(UserInfo.getInstance().getUserId());
        productVo.setSellerStoreId(UserInfo.getInstance().getSellerStoreId());
        // Seller number and store id are rewritten on the shared productVo for each user. Every
        // recipient's message therefore carries the values UserInfo holds at that moment.
        sendMessage(conversation, getImgTextMessage(productVo), new Callback<Boolean>() {
            @Override
            public void onCallback(Boolean aBoolean) {

            }
        });
    }

    /**
     * 发送广告消息
     */
    private synchronized void sendPromotionMessage(TIMConversation conversation, PromotionVo promotionVo) {
        ImgTextType imgTextType = new ImgTextType();
        // Type code 3 carries the promotion.
        imgTextType.setType(3);
        imgTextType.setPromotionVo(promotionVo);
        ImgTextMessage imgTextMessage = new ImgTextMessage(imgTextType);
        sendMessage(conversation, imgTextMessage, new Callback<Boolean>() {
            @Override
            public void onCallback(Boolean aBoolean) {

            }
        });
    }

    /**
     * Reads recipeVo when called, so it must run after the buy number has been set from the server
     * reply.
     */
    private ImgTextMessage getImgTextMessage(RecipeVo recipeVo) {
        ImgTextType taImgTextType = new ImgTextType();
        taImgTextType.setType(1);
        taImgTextType.setRecipeVo(recipeVo);
        return new ImgTextMessage(taImgTextType);
    }

    /**
     * 发送方剂消息
     */
    private synchronized void sendRecipeVo(final TIMConversation conversation, UserVo user) {
        // One server call per recipient, with the recipe number and that user's number. The
        // message is built only from the reply, so recipients can get different buy numbers.
        ApiClient.getRecommendProduct(recipeVo.getRecipeNo(), null, user.getUserNo(), new ResultCallback<RecommendProductResponse>() {
            @Override
            public void onSuccess(RecommendProductResponse recipientResponse) {
                // recipeVo is shared by all users, so each reply overwrites the buy number just
                // before this user's message is built from it.
                recipeVo.setRecipeBuyNo(recipientResponse.getBuyerManifestNo());
                ImgTextMessage imgTextMessage = getImgTextMessage(recipeVo);
                sendMessage(conversation, imgTextMessage, new Callback<Boolean>() {
                    @Override
                    public void onCallback(Boolean aBoolean) {

                    }
                });
            }

            // A failed lookup sends nothing to this user, but the loop has already counted them in
            // progress.
            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * 群发消息
     */
    public void sendGroupMessage(final OnGroupSendListener onGroupSendListener) {
        // A null or empty recipient list fails at once, before any server call.
        if (selectUserList == null || selectUserList.isEmpty()) {
            onGroupSendListener.onFail();
        } else {
            switch (groupPushType) {
                case DoctorAdvice: // 医嘱
                    // For every type except Recipe, the push is first recorded on the server with
                    // all user numbers. Only success starts the IM pass; failure sends no
                    // messages.
                    ApiClient.getGroupPushDoctorAdvice(getSelectUserList(selectUserList), doctorAdvised, new ResultCallback<ResponseMessage>() {
                        @Override
                        public void onSuccess(ResponseMessage hr) {
                            sendGroupIMMessage(onGroupSendListener);
                        }

                        @Override
                        public void onFailure(String error) {
                            onGroupSendListener.onFail();
                        }
                    });
                    break;
                case Product: // 个人商品
                    List<String> list = new ArrayList<>();
                    // Codes are turned into strings by concatenation, so a null code is sent as
                    // "null". A single productVo gives a one-item list.
                    if (productVo != null) list.add(productVo.getProductCode() + "");
                    else for (ProductVo vo : selectMedicineList) list.add(vo.getProductCode() + "");
                    ApiClient.getGroupPushProduct(getSelectUserList(selectUserList), list, new ResultCallback<ResponseMessage>() {
                        @Override
                        public void onSuccess(ResponseMessage hr) {
                            sendGroupIMMessage(onGroupSendListener);
                        }

                        @Override
                        public void onFailure(String error) {
                            onGroupSendListener.onFail();
                        }
                    });
                    break;
                case Article: // 文章
                    ApiClient.getGroupPushArticle(getSelectUserList(selectUserList), articleVo, new ResultCallback<ResponseMessage>() {
                        @Override
                        public void onSuccess(ResponseMessage hr) {
                            sendGroupIMMessage(onGroupSendListener);
                        }

                        @Override
                        public void onFailure(String error) {
                            onGroupSendListener.onFail();
                        }
                    });
                    break;
                case Adbanners: // 广告
                    ApiClient.getGroupPushAd(getSelectUserList(selectUserList), promotionVo, new ResultCallback<ResponseMessage>() {
                        @Override
                        public void onSuccess(ResponseMessage hr) {
                            sendGroupIMMessage(onGroupSendListener);
                        }

                        @Override
                        public void onFailure(String error) {
                            onGroupSendListener.onFail();
                        }
                    });
                    break;
                case Recipe: // 方剂: 每位患者的清单号在发送时向服务器要
                    sendGroupIMMessage(onGroupSendListener);
                    break;
                // The constructors only set the five handled types, and no listener method is
                // called here.
                default:
                    break;
            }
        }
    }
}
